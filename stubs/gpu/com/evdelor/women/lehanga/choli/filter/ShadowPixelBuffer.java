/*
 * Stand-in for the GPU (a device these machines lack; not rebuilt): a Robolectric shadow of
 * GPUImage's offscreen PixelBuffer, registered in robolectric.properties. It opens no EGL surface
 * and, since no GPU draws into it, gives back an empty bitmap of the buffer's size.
 */
package com.evdelor.women.lehanga.choli.filter;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.cyberagent.android.gpuimage.PixelBuffer;

@Implements(PixelBuffer.class)
public class ShadowPixelBuffer {

    private int width;
    private int height;

    @Implementation
    protected void __constructor__(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
    }

    @Implementation
    protected Bitmap getBitmap() {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    @Implementation
    protected void destroy() {
    }
}
