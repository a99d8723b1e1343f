/*
 * Stores the touch-down state in fields, so each move rebuilds the sticker's matrix from the
 * snapshot and the centre stays where it was at the down for the whole gesture.
 */
package com.evdelor.women.lehanga.choli.Sticker;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Scales and turns the selected sticker about its centre, after the finger's distance from that
 * centre and its angle around it since the handle was touched.
 */
public class ZoomIconEvent implements StickerIconEvent {

    private final Matrix downMatrix = new Matrix();
    private PointF center;
    private float downDistance;
    private float downAngle;

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.currentSticker;
        downMatrix.set(sticker.getMatrix());
        center = sticker.getMappedCenter();
        downDistance = distance(event);
        downAngle = angle(event);
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        // Ratio of current to touch-down finger distance from the centre: starting 50 px away and
        // moving to 100 px gives scale 2, doubling the sticker's size.
        float scale = distance(event) / downDistance;
        Matrix matrix = stickerView.currentSticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postScale(scale, scale, center.x, center.y);
        // Degrees from atan2 in screen coordinates, where y grows downward, so a positive
        // difference turns the sticker clockwise.
        matrix.postRotate(angle(event) - downAngle, center.x, center.y);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.onStickerOperationListener.onStickerZoomFinished(stickerView.currentSticker);
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX() - center.x, event.getY() - center.y);
    }

    private float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY() - center.y, event.getX() - center.x));
    }
}
