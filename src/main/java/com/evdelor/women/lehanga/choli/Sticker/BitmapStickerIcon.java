package com.evdelor.women.lehanga.choli.Sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A handle drawn centred on one corner of the selected sticker: gravity 0 left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom.
 */
public class BitmapStickerIcon {

    private final Drawable drawable;
    /**
     * Doubles as the index of a corner in Sticker.getMappedCorners: x at 2 * gravity, y at 2 *
     * gravity + 1, so it must be 0 to 3.
     */
    final int gravity;
    StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    private int radius() {
        // Taken from the width alone. A 48 px wide drawable gives radius 24 and is drawn in a 48 x
        // 48 square.
        return drawable.getIntrinsicWidth() / 2;
    }

    void draw(Canvas canvas, float x, float y) {
        drawable.setBounds((int) x - radius(), (int) y - radius(), (int) x + radius(), (int) y + radius());
        drawable.draw(canvas);
    }

    /** Whether a touch at (x, y) hits this handle when it is centred on (centerX, centerY). */
    boolean isHit(float x, float y, float centerX, float centerY) {
        // The hit area is a circle, edge included, not the drawn square.
        return Math.hypot(x - centerX, y - centerY) <= radius();
    }
}
