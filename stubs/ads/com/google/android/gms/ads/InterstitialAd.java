/*
 * Stand-in for Google Mobile Ads' full-screen interstitial (an ad service, not rebuilt). It takes
 * its ad unit but loads nothing over the network and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void show() {
    }
}
