package com.evdelor.women.lehanga.choli.Sticker;

import android.view.MotionEvent;

/**
 * What a touch on a BitmapStickerIcon does to the StickerView's selected sticker.
 */
public interface StickerIconEvent {

    /**
     * Down and move do nothing by default, so a handle that acts only on release, like delete or
     * flip, implements just onActionUp.
     */
    default void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    void onActionUp(StickerView stickerView, MotionEvent event);
}
