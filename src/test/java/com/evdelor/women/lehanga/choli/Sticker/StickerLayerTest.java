/*
 * Checks the sticker layer inside a running editor, built with FrameActivityTest's openEditor,
 * pick and touch helpers: placement, dragging and its clamp, refused touches, the three corner
 * handles, and text stickers. Gestures go through dispatchTouchEvent, so they follow StickerView's
 * real touch path.
 */
package com.evdelor.women.lehanga.choli.Sticker;

import static com.evdelor.women.lehanga.choli.frame.FrameActivityTest.openEditor;
import static com.evdelor.women.lehanga.choli.frame.FrameActivityTest.pick;
import static com.evdelor.women.lehanga.choli.frame.FrameActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;

import com.evdelor.women.lehanga.choli.R;
import com.evdelor.women.lehanga.choli.TextActivity;
import com.evdelor.women.lehanga.choli.frame.FrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class StickerLayerTest {

    /** The editor's sticker layer after picking sticker_3, the eighth of the sticker picker. */
    private static StickerView pickedSticker() throws IOException {
        FrameActivity editor = openEditor();
        // Uses the editor's sticker button and grid position 7 through the pick helper.
        pick(editor, R.id.btn_sticker, 7);
        return editor.findViewById(R.id.sticker_view);
    }

    /** A whole touch: down at (x, y), moved to (toX, toY), lifted there. */
    private static boolean swipe(StickerView view, float x, float y, float toX, float toY) {
        // Only the down's return value is reported, since that alone decides whether the view
        // takes the gesture.
        boolean taken = view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, toX, toY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, toX, toY));
        return taken;
    }

    @Test
    public void stickerPickerPutsThePickedStickerInTheMiddle() throws IOException {
        StickerView view = pickedSticker();
        assertEquals(1, view.stickers.size());
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // addSticker centres the sticker, so the view's middle pixel should match the image pixel
        // at (32, 32).
        int expected = BitmapFactory.decodeResource(view.getResources(), R.drawable.sticker_3).getPixel(32, 32);
        assertEquals(expected, drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2));
    }

    @Test
    public void dragMovesTheStickerAndKeepsItsCentreInsideTheView() throws IOException {
        StickerView view = pickedSticker();
        Sticker sticker = view.stickers.get(0);
        PointF start = sticker.getMappedCenter();
        // A 50 px diagonal move clears the touch slop, so the centre shifts by exactly (40, 30).
        assertTrue(swipe(view, start.x, start.y, start.x + 40, start.y + 30));
        assertEquals(start.x + 40, sticker.getMappedCenter().x, 0.01f);
        assertEquals(start.y + 30, sticker.getMappedCenter().y, 0.01f);

        // Dragging far outside relies on the editor having made the layer constrained: the centre
        // stops at the bottom-right corner of the view.
        swipe(view, start.x + 40, start.y + 30, 5000, 5000);
        assertEquals(view.getWidth(), sticker.getMappedCenter().x, 0.01f);
        assertEquals(view.getHeight(), sticker.getMappedCenter().y, 0.01f);
    }

    @Test
    public void touchesOffAStickerOrOnALockedLayerAreNotTaken() throws IOException {
        StickerView view = pickedSticker();
        // A down at (2, 2) lies off the centred sticker, so the view declines it.
        assertFalse(swipe(view, 2, 2, 2, 2));
        PointF center = view.stickers.get(0).getMappedCenter();
        view.setLocked(true);
        // Locked, even a touch on the sticker is refused and the sticker does not move.
        assertFalse(swipe(view, center.x, center.y, center.x + 40, center.y));
        assertEquals(center.x, view.stickers.get(0).getMappedCenter().x, 0.01f);
    }

    @Test
    public void handlesFlipZoomAndDeleteTheSelectedSticker() throws IOException {
        StickerView view = pickedSticker();
        Sticker sticker = view.stickers.get(0);
        float[] c = sticker.getMappedCorners();
        // A tap on the right-top corner hits the handle there, which flips the sticker: the
        // matrix's x scale becomes -1; the left-top handle later deletes it.
        swipe(view, c[2], c[3], c[2], c[3]);
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        assertEquals(-1f, values[Matrix.MSCALE_X], 0.01f);

        // Corners are read again because the flip changed which point each corner maps to.
        c = sticker.getMappedCorners();
        PointF center = sticker.getMappedCenter();
        // Moving from the right-bottom handle to 2c - center doubles the distance from the centre
        // along the same line, so the angle stays and the scale is 2.
        swipe(view, c[6], c[7], 2 * c[6] - center.x, 2 * c[7] - center.y);
        assertEquals(2 * sticker.getWidth(), Math.hypot(sticker.getMappedCorners()[2] - sticker.getMappedCorners()[0],
                sticker.getMappedCorners()[3] - sticker.getMappedCorners()[1]), 0.01f);

        c = sticker.getMappedCorners();
        swipe(view, c[0], c[1], c[0], c[1]);
        assertTrue(view.stickers.isEmpty());
    }

    @Test
    public void textIsAddedAsAStickerInTheTappedFontAndAnEmptyFieldAddsNone() throws IOException {
        FrameActivity editor = openEditor();
        StickerView view = editor.findViewById(R.id.sticker_view);
        editor.findViewById(R.id.btn_text).performClick();
        Intent request = shadowOf(editor).getNextStartedActivity();
        // Built with the editor's own request intent; tapping Add with an empty field only toasts.
        TextActivity empty = Robolectric.buildActivity(TextActivity.class, request).setup().get();
        empty.findViewById(R.id.btn_add_text).performClick();
        assertEquals("Write some text first", ShadowToast.getTextOfLatestToast());
        assertTrue(view.stickers.isEmpty());

        // A separate TextActivity still reaches the same editor's layer, since loadSticker is a
        // static call on FrameActivity.
        TextActivity text = Robolectric.setupActivity(TextActivity.class);
        EditText input = text.findViewById(R.id.text_input);
        input.setText("Hello");
        ((GridView) text.findViewById(R.id.font_grid)).performItemClick(null, 1, 1);
        assertFalse(input.getTypeface().equals(android.graphics.Typeface.DEFAULT));
        text.findViewById(R.id.btn_add_text).performClick();
        assertEquals(1, view.stickers.size());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null);
        // Delivering RESULT_OK back to the editor is expected to start TextActivity again.
        assertEquals(TextActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
