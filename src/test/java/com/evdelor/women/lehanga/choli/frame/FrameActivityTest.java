/*
 * Robolectric tests for FrameActivity, the photo-in-frame editor. Each test builds a fresh editor
 * through openEditor, which writes a two-colour PNG to the app cache and passes its path in the
 * "ImageUri" extra. The tests then drive the editor with clicks, touch events, back presses and
 * picker results. They check the shown bitmap, the image matrix, the frame background, started
 * intents, dialogs and toasts. The save test changes the shadow storage state, so the editors it
 * opens see whichever state was set last.
 */
package com.evdelor.women.lehanga.choli.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;

import com.evdelor.women.lehanga.choli.R;
import com.evdelor.women.lehanga.choli.ShareActivity;
import com.evdelor.women.lehanga.choli.filter.GPUImageFilterTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {

    /** Opens the editor on a 40x20 photo, red on its left half and blue on its right. */
    public static FrameActivity openEditor() throws IOException {
        // The bitmap is 40 wide and 20 high, so columns 0 to 19 are exactly the left half.
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // Filling blue first and then painting columns 0 to 19 red makes pixel (0,0) red and
        // pixels at x 20 to 39 blue.
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the exact colours survive the round trip through the file and
            // the pixel equality checks later can hold.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setup() runs the create, start and resume steps, so the views exist and hold the loaded
        // photo by the time the editor is returned.
        return Robolectric.buildActivity(FrameActivity.class,
                new Intent().putExtra("ImageUri", file.getPath())).setup().get();
    }

    static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the view's drawable is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static boolean showsDrawable(View view, int drawableId) {
        // sameAs needs equal size, config and pixels, so the background must match the resource as
        // it decodes at the same density.
        return ((BitmapDrawable) view.getBackground()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(view.getResources(), drawableId));
    }

    public static MotionEvent touch(int action, float x, float y) {
        // Builds a one-pointer event with down time 0 and no meta state.
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void opensThePhotoUnderTheTenthFrame() throws IOException {
        FrameActivity editor = openEditor();
        Bitmap photo = shown(editor.findViewById(R.id.mainImgview));
        assertEquals(40, photo.getWidth());
        // Pixel (0,0) lies in the red half, so the photo opens neither mirrored nor filtered.
        assertEquals(Color.RED, photo.getPixel(0, 0));
        assertTrue(showsDrawable(editor.findViewById(R.id.frameLayout), R.drawable.suit_10));
    }

    @Test
    public void oneFingerDragThroughTheFrameMovesThePhoto() throws IOException {
        FrameActivity editor = openEditor();
        View mainLayout = editor.findViewById(R.id.MainLayout);
        // The drag goes from (100,100) to (130,150), so the expected translation is 130-100 = 30
        // across and 150-100 = 50 down.
        mainLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        mainLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 150));
        mainLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 150));

        float[] values = new float[9];
        ((ImageView) editor.findViewById(R.id.mainImgview)).getImageMatrix().getValues(values);
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(50f, values[Matrix.MTRANS_Y], 0.01f);
    }

    @Test
    public void flipMirrorsThePhoto() throws IOException {
        FrameActivity editor = openEditor();
        editor.findViewById(R.id.btn_flip).performClick();
        Bitmap flipped = shown(editor.findViewById(R.id.mainImgview));
        // A horizontal mirror of 40 columns sends x=5 to 34, which was blue, and x=35 to 4, which
        // was red.
        assertEquals(Color.BLUE, flipped.getPixel(5, 10));
        assertEquals(Color.RED, flipped.getPixel(35, 10));
    }

    @Test
    public void saveWritesTheLayoutToTheAppFolderOrInternalStorageAndOpensShare() throws IOException {
        // With storage mounted, the save goes into a folder named after app_name, as the
        // parent-name check below requires.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        FrameActivity editor = openEditor();
        editor.findViewById(R.id.btn_save).performClick();

        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("ImageUri"));
        assertEquals(editor.getString(R.string.app_name), saved.getParentFile().getName());
        View mainLayout = editor.findViewById(R.id.MainLayout);
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // The saved image has the MainLayout's size, so the whole layout is rendered, frame
        // included.
        assertEquals(mainLayout.getWidth(), image.getWidth());
        assertEquals(mainLayout.getHeight(), image.getHeight());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image save at"));
        assertTrue(editor.isFinishing());

        // With storage removed, the save falls back to PHOTO_FILE_NAME in the app's internal files
        // directory.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_REMOVED);
        FrameActivity noStorage = openEditor();
        noStorage.findViewById(R.id.btn_save).performClick();
        File internal = new File(noStorage.getFilesDir(), FrameActivity.PHOTO_FILE_NAME);
        assertEquals(internal.getPath(), shadowOf(noStorage).getNextStartedActivity().getStringExtra("ImageUri"));
        assertTrue(internal.length() > 0);

        // A plain file in the app folder's place leaves nowhere to write: no success, no share.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        FrameActivity blocked = openEditor();
        // Moves the folder from the first save aside, because createNewFile returns false when
        // anything already exists at that path.
        saved.getParentFile().renameTo(new File(saved.getParentFile().getPath() + ".old"));
        assertTrue(saved.getParentFile().createNewFile());
        blocked.findViewById(R.id.btn_save).performClick();
        // A null next-started activity means no share screen was launched.
        assertEquals(null, shadowOf(blocked).getNextStartedActivity());
        assertEquals("Error! Image not saved.", ShadowToast.getTextOfLatestToast());
        assertFalse(blocked.isFinishing());
    }

    @Test
    public void backAsksBeforeExit() throws IOException {
        FrameActivity editor = openEditor();
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main looper's queued work so that any effects of the button click are settled
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    /** Presses the editor's button, picks the item at position in the picker it opens, and hands the result back. */
    public static void pick(FrameActivity editor, int button, int position) {
        editor.findViewById(button).performClick();
        // The request intent is kept because it both builds the picker and lets receiveResult
        // match the reply to the editor's request.
        Intent request = shadowOf(editor).getNextStartedActivity();
        GridLayoutActivity picker = Robolectric.buildActivity(GridLayoutActivity.class, request).setup().get();
        ((GridView) picker.findViewById(R.id.grid_view)).performItemClick(null, position, 0);
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back, as onActivityResult would receive them.
        shadowOf(editor).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void framePickerSetsThePickedFrame() throws IOException {
        FrameActivity editor = openEditor();
        // Positions count from zero, so position 4 is the fifth frame, suit_5.
        pick(editor, R.id.btn_frame, 4);
        assertTrue(showsDrawable(editor.findViewById(R.id.frameLayout), R.drawable.suit_5));
    }

    @Test
    public void filterGalleryRendersAFilterOfAnotherClassOnlyOnce() throws IOException {
        FrameActivity editor = openEditor();
        Gallery gallery = editor.findViewById(R.id.filterGallery);
        // The filter gallery stays hidden until the filter button is pressed.
        assertEquals(View.GONE, gallery.getVisibility());
        editor.findViewById(R.id.btn_filter).performClick();
        assertEquals(View.VISIBLE, gallery.getVisibility());

        Set<Class<?>> classes = new HashSet<>();
        for (int i = 0; i < gallery.getAdapter().getCount(); i++) {
            // Each index gives one filter, and a set size equal to the count means no two
            // positions share a filter class.
            classes.add(GPUImageFilterTools.FilterIntex(editor, i).getClass());
        }
        assertEquals(gallery.getAdapter().getCount(), classes.size());

        ImageView photo = editor.findViewById(R.id.mainImgview);
        Bitmap original = shown(photo);
        // Picking position 2 renders through the shadowed PixelBuffer, which returns a new empty
        // bitmap of the buffer's size. This is why a new bitmap of the same width is expected.
        gallery.performItemClick(null, 2, 2);
        Bitmap filtered = shown(photo);
        assertNotSame(original, filtered);
        assertEquals(original.getWidth(), filtered.getWidth());
        // Picking the same position again leaves the very same bitmap shown, so a repeated pick is
        // not rendered twice.
        gallery.performItemClick(null, 2, 2);
        assertSame(filtered, shown(photo));
    }
}
