package com.evdelor.women.lehanga.choli.Sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * A drawing on the sticker layer, placed, turned and scaled by its own matrix.
 */
public abstract class Sticker {

    /**
     * Maps the sticker's own box, 0 to width and 0 to height, into the view. Callers change it in
     * place.
     */
    private final Matrix matrix = new Matrix();

    public Matrix getMatrix() {
        return matrix;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /** The corners left-top, right-top, left-bottom, right-bottom, in the view's coordinates. */
    public float[] getMappedCorners() {
        // Pair i is the corner for handle gravity i, so this order must match BitmapStickerIcon's.
        float[] corners = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    public PointF getMappedCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // The touch is mapped back into the sticker's own box, so the hit test follows rotation,
        // scale and flip. Edges count as inside.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
