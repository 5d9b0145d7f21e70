// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here: no network and no UI.
// A load with an ad unit succeeds at once, one without fails; show() prints the ad unit it shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adUnitId = "";
    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            return;
        }
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            System.out.println("AdMob shows " + adUnitId);
            adListener.onAdOpened();
        }
    }
}
