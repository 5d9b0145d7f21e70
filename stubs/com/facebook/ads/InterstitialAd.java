// Stand-in for the Facebook Audience Network SDK, which can't be had here: no network and no UI.
// A load with a placement succeeds at once, one without fails; show() prints the placement it shows.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            adListener.onError(this, new AdError("No placement id"));
            return;
        }
        loaded = true;
        adListener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            System.out.println("Facebook shows " + placementId);
            adListener.onInterstitialDisplayed(this);
        }
    }

    public void destroy() {
        loaded = false;
    }
}
