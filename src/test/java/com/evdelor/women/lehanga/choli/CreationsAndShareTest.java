package com.evdelor.women.lehanga.choli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreationsAndShareTest {

    /**
     * Marks the shadow storage mounted first, then creates the folder if it is not there yet.
     */
    static File creationsFolder() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), "Lehanga Choli Suit");
        folder.mkdirs();
        return folder;
    }

    static File writePng(File file, int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a blank image of the given size as a real PNG, so BitmapFactory can decode
            // it.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void listsEachPngAsThumbnailAndOpensShareForTheTappedOne() throws IOException {
        File folder = creationsFolder();
        List<String> pngs = Arrays.asList(writePng(new File(folder, "a.png"), 300, 400).getPath(),
                writePng(new File(folder, "b.png"), 50, 60).getPath());
        // A non-PNG file in the folder must not be listed, hence a count of 2.
        new File(folder, "notes.txt").createNewFile();

        CreationsGridLayoutActivity creations = Robolectric.setupActivity(CreationsGridLayoutActivity.class);
        GridView grid = creations.findViewById(R.id.grid_view1);
        assertEquals(2, grid.getAdapter().getCount());
        View thumbnail = grid.getAdapter().getView(1, null, grid);
        // The 140 by 210 size is asserted for the 50 by 60 image too, so thumbnails do not follow
        // the image's own size.
        assertEquals(140, thumbnail.getLayoutParams().width);
        assertEquals(210, thumbnail.getLayoutParams().height);

        grid.performItemClick(thumbnail, 1, 1);
        Intent share = shadowOf(creations).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // Only membership is checked, since the order the folder is listed in is not fixed here.
        assertTrue(pngs.contains(share.getStringExtra("ImageUri")));
        assertTrue(creations.isFinishing());
    }

    @Test
    public void saysWhenFolderIsEmptyOrStorageMissingAndBackCloses() {
        creationsFolder();
        CreationsGridLayoutActivity creations = Robolectric.setupActivity(CreationsGridLayoutActivity.class);
        assertEquals("empty !!", ShadowToast.getTextOfLatestToast());
        creations.findViewById(R.id.btn_back).performClick();
        assertTrue(creations.isFinishing());

        // With storage removed, a new activity shows the no-SD-card toast instead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Robolectric.setupActivity(CreationsGridLayoutActivity.class);
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareButtonSendsTheImageFileThroughAChooser() throws IOException {
        File image = writePng(new File(creationsFolder(), "c.png"), 20, 20);
        ShareActivity shareActivity = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("ImageUri", image.getPath())).setup().get();
        shareActivity.findViewById(R.id.btn_share).performClick();

        Intent chooser = shadowOf(shareActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
