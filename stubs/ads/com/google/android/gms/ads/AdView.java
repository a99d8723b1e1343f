/*
 * Stand-in for Google Mobile Ads' banner view (an ad service, not rebuilt). It holds its place in
 * the layouts and loads nothing: with no child it measures no height under wrap_content.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
