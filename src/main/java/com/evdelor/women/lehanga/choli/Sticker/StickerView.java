/*
 * Routes each gesture to one of two owners chosen at touch-down: the handle under the finger,
 * whose StickerIconEvent gets the down, moves and up, or the sticker under it, which is dragged
 * from a matrix snapshot. Handle events act through the package-visible currentSticker and
 * listener fields. The listener is called without null checks, so it must be set before any
 * sticker is added or touched.
 */
package com.evdelor.women.lehanga.choli.Sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker layer over the photo. It draws its stickers, the selected one with a border and
 * its handles, and takes only the touches that land on a sticker or on a handle; the others reach
 * the views beneath. Locked, it takes no touch and draws no border or handle.
 */
public class StickerView extends View {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /**
     * Draw order: the last entry is drawn on top, and findSticker searches from the end so the
     * topmost sticker takes a touch.
     */
    final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint();
    private boolean locked;
    private boolean constrained;
    OnStickerOperationListener onStickerOperationListener;
    /**
     * The selected sticker; null until one is added or touched, and again after a delete.
     */
    Sticker currentSticker;
    /**
     * Handle that took this gesture's down, or null when the gesture belongs to a sticker.
     */
    private BitmapStickerIcon currentIcon;
    /**
     * Matrix at touch-down; drag rebuilds from it on every move, so moves never accumulate.
     */
    private final Matrix downMatrix = new Matrix();
    private float downX, downY;
    private boolean moved;
    /**
     * Last clicked sticker and its event time, for spotting a second click within the double-tap
     * timeout.
     */
    private Sticker lastClicked;
    private long lastClickTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    /** Puts the sticker in the middle of the view and selects it. */
    public void addSticker(Sticker sticker) {
        // setTranslate replaces whatever matrix the sticker had; e.g. a 64 by 64 sticker in a 480
        // by 800 view is placed at (208, 368), so its centre lands at (240, 400).
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        onStickerOperationListener.onStickerAdded(sticker);
        invalidate();
    }

    void removeCurrentSticker() {
        stickers.remove(currentSticker);
        onStickerOperationListener.onStickerDeleted(currentSticker);
        currentSticker = null;
        invalidate();
    }

    /** Mirrors the selected sticker about its own vertical middle line. */
    void flipCurrentSticker() {
        // preScale works in the sticker's own coordinates, so the mirror line stays its own middle
        // even after rotation; x maps to width - x.
        currentSticker.getMatrix().preScale(-1, 1, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
        onStickerOperationListener.onStickerFlipped(currentSticker);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || currentSticker == null) {
            return;
        }
        float[] c = currentSticker.getMappedCorners();
        // Corners come as left-top, right-top, left-bottom, right-bottom pairs, so these four
        // segments go lt-rt, rt-rb, rb-lb, lb-lt and trace the outline rather than a Z.
        canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7],
                c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.draw(canvas, c[2 * icon.gravity], c[2 * icon.gravity + 1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false lets every touch pass to the views beneath.
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionDown(this, event);
                    break;
                }
                Sticker touched = findSticker(x, y);
                if (touched == null) {
                    // Declining the down means the rest of this gesture is not delivered here, and
                    // the previous selection stays.
                    return false;
                }
                currentSticker = touched;
                downMatrix.set(touched.getMatrix());
                downX = x;
                downY = y;
                moved = false;
                onStickerOperationListener.onStickerTouchedDown(touched);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (moved || Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                    drag(x - downX, y - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                    currentIcon = null;
                } else if (moved) {
                    onStickerOperationListener.onStickerDragFinished(currentSticker);
                } else {
                    onStickerOperationListener.onStickerClicked(currentSticker);
                    // A click on the same sticker within the double-tap timeout of the previous
                    // click reports a double tap too; the time is updated on every click, so three
                    // quick taps give two double taps.
                    if (lastClicked == currentSticker
                            && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                        onStickerOperationListener.onStickerDoubleTapped(currentSticker);
                    }
                    lastClicked = currentSticker;
                    lastClickTime = event.getEventTime();
                }
                break;
        }
        invalidate();
        return true;
    }

    /** Moves the selected sticker by (dx, dy) from where it was touched; constrained, its centre stays in the view. */
    private void drag(float dx, float dy) {
        Matrix matrix = currentSticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postTranslate(dx, dy);
        if (constrained) {
            PointF center = currentSticker.getMappedCenter();
            // Shifts the matrix back by however far the centre has left the view: a centre at
            // (900, 700) in a 480 by 800 view moves by (-420, 0) to (480, 700).
            matrix.postTranslate(Math.min(Math.max(center.x, 0), getWidth()) - center.x,
                    Math.min(Math.max(center.y, 0), getHeight()) - center.y);
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] c = currentSticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            if (icon.isHit(x, y, c[2 * icon.gravity], c[2 * icon.gravity + 1])) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under (x, y), or null. */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
