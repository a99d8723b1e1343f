/*
 * Sends the user down one of two paths from two buttons: a gallery pick whose result opens
 * FrameActivity with the picked image's file path in the "ImageUri" extra, or
 * CreationsGridLayoutActivity. onClick starts the pick under PICK_IMAGE, onActivityResult checks
 * that code and RESULT_OK, and filePath turns the returned Uri into the path string the editor
 * reads.
 */
package com.evdelor.women.lehanga.choli;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.evdelor.women.lehanga.choli.frame.FrameActivity;

/**
 * Launcher: picks a photo for the editor, or opens the saved creations.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Request code matched in onActivityResult; a result under any other code is ignored.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_pick).setOnClickListener(this);
        findViewById(R.id.btn_creations).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pick) {
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        } else {
            startActivity(new Intent(this, CreationsGridLayoutActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick reaches data.getData() below; a cancelled pick or another
        // request's result starts nothing.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK) {
            return;
        }
        Intent editor = new Intent(this, FrameActivity.class);
        editor.putExtra("ImageUri", filePath(data.getData()));
        startActivity(editor);
    }

    /** The file behind a picked Uri: a file Uri's own path, a content Uri's MediaStore DATA. */
    private String filePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A content Uri is resolved by asking its provider for the single DATA column, which holds
        // the file path.
        Cursor cursor = getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        try {
            cursor.moveToFirst();
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }
}
