/*
 * Stand-in for Google Mobile Ads' AdRequest (an ad service, not rebuilt): the request object that
 * AdView and InterstitialAd take. It carries nothing; no ad is fetched.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
