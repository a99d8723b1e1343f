/*
 * Lets the user edit one photo, passed as a file path in the launching intent's "ImageUri" extra.
 * The photo can sit behind a frame, be mirrored, get a GPUImage filter, be dragged, zoomed and
 * rotated by touch, and carry stickers. The result is then saved as a single picture. onCreate
 * decodes a downsampled bitmap and wires the toolbar buttons to onClick, the filter gallery to
 * onItemClick and the photo view to ImageDrageListener. Frame and sticker picks return through
 * onActivityResult as indexes into the frame and stickers arrays. saveImage captures MainLayout's
 * drawing cache to a file and passes its path to ShareActivity.
 */
package com.evdelor.women.lehanga.choli.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evdelor.women.lehanga.choli.GoogleAd;
import com.evdelor.women.lehanga.choli.R;
import com.evdelor.women.lehanga.choli.ShareActivity;
import com.evdelor.women.lehanga.choli.Sticker.BitmapStickerIcon;
import com.evdelor.women.lehanga.choli.Sticker.DeleteIconEvent;
import com.evdelor.women.lehanga.choli.Sticker.DrawableSticker;
import com.evdelor.women.lehanga.choli.Sticker.FlipHorizontallyEvent;
import com.evdelor.women.lehanga.choli.Sticker.Sticker;
import com.evdelor.women.lehanga.choli.Sticker.StickerView;
import com.evdelor.women.lehanga.choli.Sticker.ZoomIconEvent;
import com.evdelor.women.lehanga.choli.TextActivity;
import com.evdelor.women.lehanga.choli.filter.FilterGallery;
import com.evdelor.women.lehanga.choli.filter.GPUImageFilterTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.Rotation;

/**
 * Acts as the click listener for all six toolbar buttons and as the item listener for the filter
 * Gallery, so onClick and onItemClick receive events from the views looked up in onCreate.
 */
public class FrameActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Fixed name of the fallback output file in internal storage, used by saveImage only when
     * external storage isn't mounted; each such save opens the same file again and overwrites it.
     */
    public static final String PHOTO_FILE_NAME = "file_image_";
    private static final String TAG = "FrameActivity";
    /**
     * Static, so these hold the views of the most recently created instance; onCreate reassigns
     * both, and saveImage captures MainLayout as the saved picture.
     */
    static RelativeLayout MainLayout;
    static ImageView mainImgview;
    /**
     * The three TAG values are request codes given to startActivityForResult and matched again in
     * onActivityResult; texttag is sent to TextActivity as the "activityCode" extra instead.
     */
    public static final int texttag = 4;
    public static final int TAG_TEXT = 1;
    public static final int TAG_FRAME = 2;
    public static final int TAG_STICKER = 3;
    AlertDialog.Builder exitDialog;
    private Display display;
    private Point size;
    /**
     * Screen size in pixels, filled in onCreate; resizeImage measures the photo against Dheight
     * only.
     */
    private int Dwidth, Dheight;
    /**
     * matrix is the photo view's current transform. savedMatrix snapshots it when a gesture
     * starts, so each move rebuilds matrix from the snapshot plus the total change since that
     * start instead of stacking per-event changes.
     */
    private Matrix savedMatrix = new Matrix();
    private Matrix matrix = new Matrix();
    public File imageSaveFile = null;
    /**
     * Frame backgrounds. The int "result" returned for a TAG_FRAME request indexes this array
     * directly, so valid picks run from 0 to 32; onCreate shows frame[9] until the user picks
     * another.
     */
    private Integer[] frame = {R.drawable.suit_1, R.drawable.suit_2, R.drawable.suit_3, R.drawable.suit_4,
            R.drawable.suit_5, R.drawable.suit_6, R.drawable.suit_7, R.drawable.suit_8, R.drawable.suit_9,
            R.drawable.suit_10, R.drawable.suit_11, R.drawable.suit_12, R.drawable.suit_13, R.drawable.suit_14,
            R.drawable.suit_15, R.drawable.suit_16, R.drawable.suit_17, R.drawable.suit_18, R.drawable.suit_19,
            R.drawable.suit_20, R.drawable.suit_21, R.drawable.suit_22, R.drawable.suit_23, R.drawable.suit_24,
            R.drawable.suit_25, R.drawable.suit_26, R.drawable.suit_27, R.drawable.suit_28, R.drawable.suit_29,
            R.drawable.suit_30, R.drawable.suit_31, R.drawable.suit_32, R.drawable.suit_33,};
    /**
     * Sticker drawables, indexed by the int "result" of a TAG_STICKER request and added to the
     * canvas through loadSticker.
     */
    private Integer[] stickers = {R.drawable.smily_1, R.drawable.smily_2, R.drawable.smily_3, R.drawable.smily_4,
            R.drawable.smily_5, R.drawable.smily_6, R.drawable.smily_7,
            R.drawable.sticker_3, R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6, R.drawable.sticker_7, R.drawable.sticker_8, R.drawable.sticker_9,
            R.drawable.sticker_10, R.drawable.sticker_11, R.drawable.sticker_12, R.drawable.sticker_13, R.drawable.sticker_14, R.drawable.sticker_15,
            R.drawable.sticker_16, R.drawable.sticker_17, R.drawable.sticker_18, R.drawable.sticker_19, R.drawable.sticker_20,
            R.drawable.sticker_21, R.drawable.sticker_22, R.drawable.sticker_23, R.drawable.sticker_24, R.drawable.sticker_25,
            R.drawable.sticker_26, R.drawable.sticker_27, R.drawable.sticker_28, R.drawable.sticker_29, R.drawable.sticker_30,
            R.drawable.stickers_1, R.drawable.stickers_2, R.drawable.stickers_3, R.drawable.stickers_4, R.drawable.stickers_5, R.drawable.stickers_6, R.drawable.stickers_7,
            R.drawable.stickers_8, R.drawable.stickers_9, R.drawable.stickers_10, R.drawable.stickers_11, R.drawable.stickers_12, R.drawable.stickers_13, R.drawable.stickers_14,
            R.drawable.stickers_15, R.drawable.stickers_16, R.drawable.stickers_17, R.drawable.stickers_18, R.drawable.stickers_19, R.drawable.stickers_20, R.drawable.stickers_21,
            R.drawable.stickers_22, R.drawable.stickers_23, R.drawable.stickers_24, R.drawable.stickers_25, R.drawable.stickers_26, R.drawable.stickers_27, R.drawable.stickers_28,
            R.drawable.stickers_29, R.drawable.stickers_30, R.drawable.stickers_31, R.drawable.stickers_32, R.drawable.stickers_33, R.drawable.stickers_34, R.drawable.stickers_35,
            R.drawable.stickers_36, R.drawable.stickers_37, R.drawable.stickers_38, R.drawable.stickers_39, R.drawable.stickers_40, R.drawable.stickers_41, R.drawable.stickers_42,
            R.drawable.stickers_43, R.drawable.stickers_44, R.drawable.stickers_45, R.drawable.stickers_46, R.drawable.stickers_47, R.drawable.stickers_48, R.drawable.stickers_49,
            R.drawable.stickers_50, R.drawable.stickers_51, R.drawable.stickers_52, R.drawable.stickers_53, R.drawable.stickers_54, R.drawable.stickers_55, R.drawable.stickers_56,
            R.drawable.stickers_57, R.drawable.stickers_58, R.drawable.stickers_59, R.drawable.stickers_60, R.drawable.stickers_61, R.drawable.stickers_62, R.drawable.stickers_63,
            R.drawable.stickers_64, R.drawable.stickers_65, R.drawable.stickers_66, R.drawable.stickers_67, R.drawable.stickers_68, R.drawable.stickers_69, R.drawable.stickers_70,
            R.drawable.stickers_71, R.drawable.stickers_72, R.drawable.stickers_73, R.drawable.stickers_74, R.drawable.stickers_75, R.drawable.stickers_76, R.drawable.stickers_77,
            R.drawable.stickers_78, R.drawable.stickers_79, R.drawable.stickers_80, R.drawable.stickers_81, R.drawable.stickers_82, R.drawable.stickers_83, R.drawable.stickers_84,
            R.drawable.stickers_85, R.drawable.stickers_86, R.drawable.stickers_87, R.drawable.stickers_88, R.drawable.stickers_89, R.drawable.stickers_90, R.drawable.stickers_91,
            R.drawable.stickers_92, R.drawable.stickers_93, R.drawable.stickers_94,
    };
    private int flage = 0;
    /**
     * ImagePath is the source file path from the intent. ImageBitmap is the downsampled bitmap
     * that flips replace and filters read from. A filter result is only displayed and never stored
     * here, so a later flip shows the image without that filter.
     */
    private String ImagePath;
    private Bitmap ImageBitmap;
    private GoogleAd interstitial;

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView; Android throws if a window
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_frame);
/*
		                                  set the ad
 */
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Loads the banner into adView and creates the GoogleAd helper, whose displayInterstitial
        // is called after the text, save, frame, sticker and exit actions.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitial = new GoogleAd(this);

/*
										find all the resource
 */
        display = ((WindowManager) getBaseContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        size = new Point();
        // Display.getSize exists from API 13, the first level above HONEYCOMB_MR1; older levels
        // fall back to the deprecated getWidth and getHeight, which the method's @SuppressWarnings
        // covers.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
            display.getSize(size);
            Dwidth = size.x;
            Dheight = size.y;
        } else {
            Dwidth = display.getWidth();
            Dheight = display.getHeight();
        }

        MainLayout = (RelativeLayout) findViewById(R.id.MainLayout);
        findViewById(R.id.btn_filter).setOnClickListener(this);
        findViewById(R.id.btn_flip).setOnClickListener(this);
        findViewById(R.id.btn_frame).setOnClickListener(this);
        findViewById(R.id.btn_sticker).setOnClickListener(this);
        findViewById(R.id.btn_text).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        // The launching intent must carry "ImageUri" as a plain file path, because resizeImage
        // passes it straight to BitmapFactory.decodeFile. getExtras() is null when no extras were
        // sent.
        ImagePath = getIntent().getExtras().getString("ImageUri");
        ImageBitmap = resizeImage(ImagePath);

        mainImgview = (ImageView) findViewById(R.id.mainImgview);
        mainImgview.setImageBitmap(ImageBitmap);
        // Touch gestures on the photo become changes to its image matrix through
        // ImageDrageListener.
        mainImgview.setOnTouchListener(new ImageDrageListener());

/*
									set the frame from Array list
 */
        findViewById(R.id.frameLayout).setEnabled(false);
        findViewById(R.id.frameLayout).setBackgroundResource(frame[9]);

/*
												set the filter in gallery view
 */
        galleryObj();

/*
  										set the sticker library
 */
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        final BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        final BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        final BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        // Stickers start unlocked so they can be edited; the save branch of onClick locks them
        // before the layout is captured.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        // Every callback here only logs or does nothing, so sticker events never change this
        // activity's state.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerTouchedDown");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }
        });
    }

    /**
     * Fills the filter Gallery from FilterGallery and starts with a plain GPUImageFilter, so the
     * first pick of any other filter class passes the class check in switchFilterTo. mRenderer is
     * kept only to supply flip flags and to hold the latest filter and bitmap.
     */
    protected void galleryObj() {
        Gallery gallery = (Gallery) findViewById(R.id.filterGallery);
        gallery.setAdapter(new FilterGallery(this));
        gallery.setOnItemClickListener(this);

        mFilter = new GPUImageFilter();
        mRenderer = new GPUImageRenderer(mFilter);
    }

    /**
     * Static so the static loadSticker can reach it; it stays null until onCreate runs, so
     * loadSticker must not be called before then.
     */
    private static StickerView stickerView;

    public static void loadSticker(Drawable drawable) {
        stickerView.addSticker(new DrawableSticker(drawable));
    }

    /**
     * Decodes the photo with a power-of-two inSampleSize chosen so that both measured sides fit
     * within Dheight. The first decode sets inJustDecodeBounds and only reads the size. If the
     * file can't be decoded, both sizes come back as -1, the loop is skipped, and the second
     * decode returns null.
     */
    private Bitmap resizeImage(String ImagePath) {

        int inSampleSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(ImagePath, options);

        int imageHeight = options.outWidth, imageWidth = options.outHeight;

        // Halves both sides until neither exceeds Dheight, doubling inSampleSize each time.
        // Example: a 4000x3000 photo on a screen 1920 pixels high becomes 2000x1500 with sample 2,
        // which still exceeds the height, and then 1000x750 with sample 4, roughly the size of the
        // decoded bitmap.
        while (imageHeight > Dheight || imageWidth > Dheight) {
            imageHeight /= 2;
            imageWidth /= 2;
            inSampleSize *= 2;
        }

        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(ImagePath, options1);
    }

    /**
     * Returns the five tool buttons to their hover backgrounds and hides the filter gallery. Each
     * onClick branch calls this and then gives its own button the normal background, so only the
     * last-used button looks different.
     */
    private void Reset() {
        findViewById(R.id.btn_filter).setBackgroundResource(
                R.drawable.btn_effect_hover);
        findViewById(R.id.btn_flip).setBackgroundResource(
                R.drawable.btn_flip_hover);
        findViewById(R.id.btn_frame).setBackgroundResource(
                R.drawable.btn_frame_hover);
        findViewById(R.id.btn_sticker).setBackgroundResource(
                R.drawable.btn_sticker_hover);
        findViewById(R.id.btn_text).setBackgroundResource(
                R.drawable.btn_text_hover);
        findViewById(R.id.filterGallery).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_text:
                // Opens TextActivity for a result; a RESULT_OK reply makes onActivityResult start
                // TextActivity again.
                Intent inText = new Intent(this,
                        TextActivity.class);
                inText.putExtra("activityCode", texttag);
                startActivityForResult(inText, TAG_TEXT);
                Reset();
                findViewById(R.id.btn_text).setBackgroundResource(
                        R.drawable.btn_text_normal);
                interstitial.displayInterstitial();

                break;

            case R.id.btn_flip:
                // This local matrix shadows the gesture field, so the pan, zoom and rotation set
                // by touch are untouched. postScale(-1, 1) mirrors horizontally, and createBitmap
                // with filtering on builds a new mirrored bitmap that replaces ImageBitmap, so a
                // second flip restores the original orientation.
                Matrix matrix = new Matrix();
                matrix.postScale(-1, 1);
                ImageBitmap = Bitmap.createBitmap(ImageBitmap, 0, 0,
                        ImageBitmap.getWidth(), ImageBitmap.getHeight(),
                        matrix, true);
                mainImgview.setImageBitmap(ImageBitmap);
                Reset();
                findViewById(R.id.btn_flip).setBackgroundResource(R.drawable.btn_flip_normal);
                break;

            case R.id.btn_filter:
                Reset();
                findViewById(R.id.filterGallery).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_filter).setBackgroundResource(
                        R.drawable.btn_effect_normal);
                break;

            // One GridLayoutActivity serves both stickers and frames. The request code is also
            // sent as the "SelectObjectCode" extra, and the chosen position comes back as the int
            // "result".
            case R.id.btn_sticker:
                Intent inSticker = new Intent(getBaseContext(),
                        GridLayoutActivity.class);
                inSticker.putExtra("SelectObjectCode", TAG_STICKER);
                startActivityForResult(inSticker, TAG_STICKER);
                Reset();
                findViewById(R.id.btn_sticker).setBackgroundResource(
                        R.drawable.btn_sticker_normal);
                break;

            case R.id.btn_frame:
                Intent inFrame = new Intent(getBaseContext(),
                        GridLayoutActivity.class);
                inFrame.putExtra("SelectObjectCode", TAG_FRAME);
                startActivityForResult(inFrame, TAG_FRAME);
                Reset();
                findViewById(R.id.btn_frame).setBackgroundResource(
                        R.drawable.btn_frame_normal);
                break;
            case R.id.btn_save:
                // Locks the stickers before the layout is captured into the saved image.
                stickerView.setLocked(true);
                Reset();
                saveImage();
                interstitial.displayInterstitial();
                break;
        }
    }

    @SuppressLint("NewApi")
    protected void saveImage() {

        // The timestamp has one-second resolution, so two saves within the same second get the
        // same name and the later one overwrites the earlier.
        String Current_Date_Time = new SimpleDateFormat("HH_mm_ss_dd_MM_yyyy")
                .format(new Date());

        String file_name = "PEraser" + Current_Date_Time + ".jpg";
        String path = Environment.getExternalStorageDirectory().toString();
        File f = new File(path + "/" + getString(R.string.app_name));
        // The return value of mkdir isn't checked; a folder that already exists is simply reused.
        f.mkdir();
        if (Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState())) {
            imageSaveFile = new File(path + "/" + getString(R.string.app_name)
                    + "/" + file_name + ".png");

            try {
                // Opening and closing a stream creates the file, or empties an existing one,
                // before the real write further down.
                new FileOutputStream(imageSaveFile).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            imageSaveFile = new File(this.getFilesDir(), PHOTO_FILE_NAME);
        }
        // With the drawing cache on and MainLayout laid out at its measured size, getDrawingCache
        // returns a bitmap of the layout's current content. The cache belongs to the view, so it
        // is turned off only after compress has finished with it.
        MainLayout.setDrawingCacheEnabled(true);
        final int width = MainLayout.getMeasuredWidth();
        final int height = MainLayout.getMeasuredHeight();
        MainLayout.layout(0, 0, width, height);
        Bitmap map = MainLayout.getDrawingCache(true);
        try {
            FileOutputStream outputStream = new FileOutputStream(imageSaveFile);

            // Written as JPEG at quality 90; on an IOException the cache is released, an error
            // toast shows, and the method returns before the scan and share steps.
            map.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.close();
        } catch (IOException e1) {
            e1.printStackTrace();
            MainLayout.setDrawingCacheEnabled(false);
            Toast.makeText(this, "Error! Image not saved.", Toast.LENGTH_LONG).show();
            return;
        }
        MainLayout.setDrawingCacheEnabled(false);
        Toast.makeText(
                this,
                String.format("Image save at %s/%s.", path + "/"
                                + getString(R.string.app_name),
                        file_name), Toast.LENGTH_LONG).show();

        // media scan
        try {
            // Asks the media scanner to index the new file so media apps can find it; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(
                    getApplicationContext(),
                    new String[]{imageSaveFile
                            .getAbsolutePath()},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            Log.i("inCathc Block", "Hello welcome in catch blocke");
            System.out.println("error is==" + e);
        }

        // ShareActivity receives the saved file's absolute path under the same "ImageUri" key this
        // activity reads, and then this editor finishes.
        Intent inShare = new Intent(getApplicationContext(), ShareActivity.class);
        inShare.putExtra("ImageUri", imageSaveFile.getAbsolutePath());
        startActivity(inShare);
        finish();
    }

    /**
     * mFilter is the filter most recently chosen; mRenderer is updated alongside it but is never
     * drawn in this class.
     */
    private GPUImageFilter mFilter;
    private GPUImageRenderer mRenderer;

    @SuppressLint("NewApi")
    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        // FilterIntex in GPUImageFilterTools maps the gallery position to a filter instance.
        switchFilterTo(GPUImageFilterTools.FilterIntex(FrameActivity.this,
                position));
    }

    /**
     * Re-renders only when the new filter's class differs from the current one. Tapping the same
     * filter again therefore does nothing, even after a flip, and so does a second instance of the
     * same class. A null filter is ignored once mFilter exists. The output is always computed from
     * ImageBitmap, so filters replace each other rather than stacking.
     */
    private void switchFilterTo(final GPUImageFilter filter) {
        if (mFilter == null
                || (filter != null && !mFilter.getClass().equals(
                filter.getClass()))) {
            mFilter = filter;
            Bitmap gpuImageFilterApplied = getBitmapFilterApplied(ImageBitmap);
            mainImgview.setImageBitmap(gpuImageFilterApplied);
        }

    }

    /**
     * Renders image through mFilter offscreen. A fresh GPUImageRenderer, given mRenderer's flip
     * flags, is attached to a PixelBuffer the size of the image, and getBitmap draws and reads
     * back the pixels. The buffer is destroyed right after to release its offscreen surface.
     */
    public Bitmap getBitmapFilterApplied(final Bitmap image) {
        GPUImageRenderer renderer = new GPUImageRenderer(mFilter);
        renderer.setRotation(Rotation.NORMAL, mRenderer.isFlippedHorizontally(),
                mRenderer.isFlippedVertically());
        PixelBuffer buffer = new PixelBuffer(image.getWidth(), image.getHeight());
        buffer.setRenderer(renderer);
        // The false argument tells GPUImage not to recycle the source, which matters because
        // ImageBitmap is read again by later flips and filters.
        renderer.setImageBitmap(image, false);
        Bitmap bitmap = buffer.getBitmap();
        buffer.destroy();
        mRenderer.setFilter(mFilter);
        if (ImageBitmap != null) {
            mRenderer.setImageBitmap(ImageBitmap, false);
        }

        return bitmap;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. For frames and stickers, getInt returns 0 when "result"
        // is absent, which selects the first entry.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case TAG_TEXT:
                    Intent inText = new Intent(FrameActivity.this,
                            TextActivity.class);
                    inText.putExtra("activityCode", texttag);
                    startActivity(inText);
                    break;

                case TAG_FRAME:
                    int getFrame = data.getExtras().getInt("result");
                    findViewById(R.id.frameLayout).setBackgroundResource(frame[getFrame]);
                    interstitial.displayInterstitial();
                    break;

                case TAG_STICKER:
                    int getSticker = data.getExtras().getInt("result");
                    loadSticker(ContextCompat.getDrawable(this, stickers[getSticker]));
                    interstitial.displayInterstitial();
                    break;
            }
        }
    }

    /**
     * One finger drags the photo. A second finger switches to ZOOM, where the photo is scaled by
     * the ratio of finger spacings and rotated by the change in the angle between the fingers. It
     * writes the activity's matrix and savedMatrix, so each gesture continues from where the last
     * one ended.
     */
    class ImageDrageListener implements View.OnTouchListener {
        ImageView imgView;

        // The 3 states (events) which the user is trying to perform
        final static int NONE = 0;
        final static int DRAG = 1;
        final static int ZOOM = 2;
        int mode = NONE;

        // these PointF objects are used to record the point(s) the user is
        // touching
        PointF start = new PointF();
        PointF mid = new PointF();
        /**
         * Finger spacing at the moment the second finger lands; the ratio newDist / oldDist gives
         * the zoom scale.
         */
        float oldDist = 1f;

        float startX;
        float startY;
        float currentX;
        float currentY;
        private float rotationAngle;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            imgView = (ImageView) v;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Snapshot taken so that drag offsets are measured from this first touch
                    // point.
                    savedMatrix.set(matrix);
                    start.set(event.getX(), event.getY());
                    startX = event.getX();
                    startY = event.getY();
                    mode = DRAG;
                    // Frame opacity drops to 0.8 while a finger is down and goes back to 1 on
                    // ACTION_UP.
                    findViewById(R.id.frameLayout).setAlpha(0.8f);
                    break;
                // ACTION_UP falls through to ACTION_POINTER_UP, so both end the gesture. Lifting
                // one of two fingers stops the zoom, and no drag resumes until the next
                // ACTION_DOWN.
                case MotionEvent.ACTION_UP:
                    findViewById(R.id.frameLayout).setAlpha(1f);
                case MotionEvent.ACTION_POINTER_UP:
                    mode = NONE;
                    break;

                case MotionEvent.ACTION_MOVE:
                    currentX = event.getX();
                    currentY = event.getY();
                    float deltaX = Math.abs(Math.abs(startX) - Math.abs(currentX));
                    float deltaY = Math.abs(Math.abs(startY) - Math.abs(currentY));
                    if (deltaX > 10 || deltaY > 10) {

                    }
                    if (mode == DRAG) {
                        // Rebuilding from savedMatrix makes the translation the total offset since
                        // ACTION_DOWN. Example: a touch down at (100,100) that moves to (130,90)
                        // applies postTranslate(30,-10) to the saved matrix.
                        matrix.set(savedMatrix);
                        matrix.postTranslate(event.getX() - start.x,
                                event.getY() - start.y);
                    } else if (mode == ZOOM) {
                        float newDist = spacing(event);

                        matrix.set(savedMatrix);
                        // Scaling is skipped when the fingers are 10 pixels apart or closer, which
                        // keeps them from shrinking the photo toward zero. Example: an oldDist of
                        // 200 and a newDist of 300 give a scale of 1.5 about the finger midpoint.
                        if (newDist > 10f) {
                            float scale = newDist / oldDist;
                            matrix.postScale(scale, scale, mid.x, mid.y);

                        }
                        float newAngle = rotation(event);
                        float deltaAngle = newAngle - rotationAngle;
                        // Rotation pivots on the view's center, while scaling pivots on the finger
                        // midpoint. Example: if the fingers sat at 0 degrees when the second one
                        // landed and sit at 30 degrees now, the saved matrix is rotated by 30
                        // degrees.
                        matrix.postRotate(deltaAngle, imgView.getMeasuredWidth() / 2,
                                imgView.getMeasuredHeight() / 2);

                    }

                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // Angle, spacing and midpoint are all captured when the second finger lands;
                    // later moves compare against these values.
                    rotationAngle = rotation(event);
                    oldDist = spacing(event);

                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                    break;
            }

            // The matrix is applied on every event, including those that change nothing; returning
            // true keeps the rest of the gesture coming to this listener.
            imgView.setImageMatrix(matrix);
            return true;
        }

        // calculate distance fingers
        private float spacing(MotionEvent event) {
            // Euclidean distance between pointers 0 and 1, so a third finger is ignored; for
            // example, points (0,0) and (30,40) are 50 apart. It needs at least two pointers,
            // which is the case in ZOOM mode and at ACTION_POINTER_DOWN.
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }

        // calculate mid point of two finger
        private void midPoint(PointF point, MotionEvent event) {
            // Average of pointers 0 and 1, written into the given PointF instead of being
            // returned.
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            point.set(x / 2, y / 2);
        }

        // angle in degrees of the line between the first two fingers
        private float rotation(MotionEvent event) {
            double dx = (event.getX(0) - event.getX(1));
            double dy = (event.getY(0) - event.getY(1));
            // atan2 gives an angle from -180 to 180 degrees for the vector from pointer 1 to
            // pointer 0, in screen coordinates where y grows downward.
            double radians = Math.atan2(dy, dx);
            return (float) Math.toDegrees(radians);

        }
    }

    /**
     * Method for showing alert dialog before exit
     */
    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Exit",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Exit finishes the activity and then calls displayInterstitial;
                                // Cancel only dismisses the dialog.
                                finish();
                                interstitial.displayInterstitial();
                            }

                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * This and the following lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void  onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {

        // Back never closes the editor directly; it always asks first through showExitDialog.
        showExitDialog();
    }

}
