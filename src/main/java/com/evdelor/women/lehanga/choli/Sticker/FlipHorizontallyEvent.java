/*
 * Mirrors the selected sticker left to right when a touch begun on its handle lifts.
 */
package com.evdelor.women.lehanga.choli.Sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
