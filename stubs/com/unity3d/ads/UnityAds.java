// Stand-in for the Unity Ads SDK, which can't be had here: no network and no UI. initialize with a
// game id makes every placement ready and reports those asked about before; show() prints the
// placement it shows and reports it started and completed.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED
    }

    private static boolean initialized;
    private static IUnityAdsListener listener;
    private static List<String> askedPlacements = new ArrayList<>();

    public static boolean isReady(String placementId) {
        if (!initialized && !askedPlacements.contains(placementId)) {
            askedPlacements.add(placementId);
        }
        return initialized;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        if (gameId == null || gameId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game id");
            return;
        }
        initialized = true;
        for (String placementId : new ArrayList<>(askedPlacements)) {
            listener.onUnityAdsReady(placementId);
        }
    }

    public static void show(Activity activity, String placementId) {
        if (initialized) {
            System.out.println("Unity Ads shows " + placementId);
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
