/*
 * Drives MainActivity's two buttons and its pick result under Robolectric, checking that a
 * cancelled pick starts nothing, a successful one opens the editor with the file path, and the
 * other button opens the creations grid.
 */
package com.evdelor.women.lehanga.choli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evdelor.women.lehanga.choli.frame.FrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void photoButtonOpensEditorWithPickedFileAndOtherButtonOpensCreations() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(main);

        main.findViewById(R.id.btn_pick).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        // RESULT_CANCELED with null data must return before data is touched.
        assertNull(shadow.getNextStartedActivity());

        // A file Uri sends filePath down its scheme branch, so no content query is needed and the
        // path comes back as written.
        File photo = new File("/sdcard/DCIM/photo.jpg");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the path string, not the Uri.
        assertEquals(photo.getPath(), editor.getStringExtra("ImageUri"));

        main.findViewById(R.id.btn_creations).performClick();
        assertEquals(CreationsGridLayoutActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
