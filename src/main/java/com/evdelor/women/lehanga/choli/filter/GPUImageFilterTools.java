/*
 * Maps a gallery position to a freshly made GPUImage filter, one new instance per call.
 */
package com.evdelor.women.lehanga.choli.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * The filters of the editor's gallery, one per position, in the order of the "filters" names.
 */
public class GPUImageFilterTools {

    public static GPUImageFilter FilterIntex(Context context, int position) {
        // Positions 1 to 6 choose an effect; 0 and any other value fall to the base
        // GPUImageFilter, which draws the image unchanged, so an out-of-range position gives the
        // plain picture rather than an error.
        switch (position) {
            case 1:
                return new GPUImageGrayscaleFilter();
            case 2:
                return new GPUImageSepiaFilter();
            case 3:
                return new GPUImageColorInvertFilter();
            case 4:
                return new GPUImageSketchFilter();
            case 5:
                return new GPUImageToonFilter();
            case 6:
                return new GPUImageVignetteFilter();
            default:
                return new GPUImageFilter();
        }
    }
}
