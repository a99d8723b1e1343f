/*
 * Fills one grid with either frame or sticker thumbnails, chosen from the launching intent, and
 * returns the tapped position to the caller, which maps it back to its own list.
 */
package com.evdelor.women.lehanga.choli.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evdelor.women.lehanga.choli.Gallery.StickerAdapter;
import com.evdelor.women.lehanga.choli.R;

/**
 * Picker for the editor: frames for "SelectObjectCode" TAG_FRAME, stickers for TAG_STICKER. The
 * tapped position comes back as "result".
 */
public class GridLayoutActivity extends Activity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        GridView grid = (GridView) findViewById(R.id.grid_view);
        // A missing extra reads as 0; any value other than TAG_FRAME gets the sticker adapter.
        if (getIntent().getIntExtra("SelectObjectCode", 0) == FrameActivity.TAG_FRAME) {
            grid.setAdapter(new FramesAdapter(this));
        } else {
            grid.setAdapter(new StickerAdapter(this));
        }
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the grid position goes back, so the caller's list must follow the adapter's order.
        setResult(RESULT_OK, new Intent().putExtra("result", position));
        finish();
    }
}
