/*
 * Collects a line of text and a font, renders the text into a bitmap sized to fit it, and hands
 * that bitmap to FrameActivity as a sticker drawable before finishing with RESULT_OK.
 */
package com.evdelor.women.lehanga.choli;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.evdelor.women.lehanga.choli.Gallery.FontAdapter;
import com.evdelor.women.lehanga.choli.frame.FrameActivity;

/**
 * Writes a line of text in a chosen font and puts it on the editor's sticker layer.
 */
public class TextActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private EditText textInput;
    /**
     * Stays Typeface.DEFAULT unless a font cell is tapped.
     */
    private Typeface typeface = Typeface.DEFAULT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        textInput = (EditText) findViewById(R.id.text_input);
        GridView fontGrid = (GridView) findViewById(R.id.font_grid);
        fontGrid.setAdapter(new FontAdapter(this));
        fontGrid.setOnItemClickListener(this);
        findViewById(R.id.btn_add_text).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes FontAdapter.fontface, so the grid's cells and that array must
        // share one order.
        typeface = Typeface.createFromAsset(getAssets(), FontAdapter.fontface[position]);
        textInput.setTypeface(typeface);
    }

    @Override
    public void onClick(View v) {
        String text = textInput.getText().toString();
        // Whitespace-only text is refused as well, so no empty sticker is made.
        if (text.trim().isEmpty()) {
            Toast.makeText(this, "Write some text first", Toast.LENGTH_SHORT).show();
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(60);
        paint.setColor(Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Width is the text's advance and height is descent minus ascent, with ascent negative:
        // ascent -55.6 and descent 14.6 give a height of ceil(70.2) = 71 px.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        // Drawing at baseline -ascent puts the top of the font's ascent at y = 0, so no glyph is
        // cut at the top.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        FrameActivity.loadSticker(new BitmapDrawable(getResources(), bitmap));
        setResult(RESULT_OK);
        finish();
    }
}
