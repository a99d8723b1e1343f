/*
 * Wraps one interstitial ad, which starts loading as soon as the wrapper is built. Each show
 * immediately requests the next ad with the same shared request.
 */
package com.evdelor.women.lehanga.choli;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GoogleAd {
	AdRequest adRequest = new AdRequest.Builder().build();
	private InterstitialAd interstitial;

	public GoogleAd(Context context) {

		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(context.getString(R.string.ADMOB_INTRESTITIAL_ADUNIT_ID));
		interstitial.loadAd(adRequest);
	}

	public void loadInterstitial() {
		interstitial.loadAd(adRequest);
	}

	public void displayInterstitial() {

		interstitial.show();
		// Starts loading the next ad right after showing, so a later call has one on the way.
		loadInterstitial();

	}
}
