/*
 * Loads and shows interstitial ads from AdMob, Facebook or Unity Ads, picking the network by
 * comparing adNetwork with network names that init reads from the "formed" preferences. There are
 * two slots: preloadAd fills the primary one for requestAd to show later, and loadAdWithCallback
 * fills the secondary one, which shows itself when loaded. Both show paths may first start the
 * bigger activity; handleResult then calls showAd, which uses fromResult to pick the slot. All
 * state is static and shared, and init must run first because the date separator, network names
 * and request code come from it. Daily show and click counters live under keys built from a
 * prefix, the day stamp and an ad key.
 */
package com.elberex.background.roadwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdManager {
    /**
     * Reassigned from whichever activity made the latest call, and reread after each apply so
     * later reads go through the newest activity.
     */
    private static SharedPreferences preferences;
    /**
     * Request code used for the bigger activity and matched again in handleResult.
     */
    private static int interstitialRequestCode;
    private static String errorSuffix;
    private static String adNetwork;
    private static String facebookNetwork;
    private static String adMobNetwork;
    private static String unityNetwork;
    private static String requestCodeFallback;
    /**
     * Activity passed to requestAd; it launches bigger and is compared by class name with
     * currentActivity.
     */
    private static Activity pendingActivity;
    /**
     * Activity of the most recent load call; isAdReady and requestAd require the caller's class
     * name to match it.
     */
    private static Activity currentActivity;
    private static Context context;
    private static Context appContext;
    /**
     * False after requestAd and true after onAdReady; showAd reads it to choose the primary or the
     * secondary slot.
     */
    private static boolean fromResult;
    /**
     * Counts load calls since init and is never decremented; isAdReady returns false while it is
     * zero.
     */
    private static int adCount;
    private static com.facebook.ads.InterstitialAd fbAd;
    private static com.facebook.ads.InterstitialAd fbAdSecondary;
    public static InterstitialAd adMobInterstitial;
    private static InterstitialAd adMobSecondary;
    private static AdRequest adRequest;
    public static String adKey;
    public static String preloadAdKey;
    public static String lastAdKey;
    private static String dateSeparator;
    /**
     * Ad key of the most recent show request, set by requestAd and onAdReady.
     */
    public static String shownAdKey;
    public static String unityGameId = "";
    public static String unityPlacement = "";
    public static String unityGameIdAlt = "";
    public static String unityPlacementAlt = "";
    private static String emptyString;

    /**
     * Only adNetwork is lowercased, so a stored network name must already be lowercase to match.
     * Until this runs, adNetwork is null and the load, ready and show methods end up in their
     * catch blocks.
     */
    public static void setAdNetwork(String network) {
        adNetwork = network.toLowerCase();
    }

    public static void init(final Activity activity) {
        // The guard makes init run once per process: once set, facebookNetwork is non-null even
        // when the stored value is missing, because getString then returns "". Later calls keep
        // the first values.
        if (facebookNetwork == null) {
            preferences = activity.getSharedPreferences("formed", Context.MODE_PRIVATE);
            adCount = 0;
            emptyString = "";
            errorSuffix = preferences.getString("krishnaroop", emptyString);
            requestCodeFallback = preferences.getString("atom", emptyString);
            facebookNetwork = preferences.getString("facing", emptyString);
            adMobNetwork = preferences.getString("esther", emptyString);
            unityNetwork = preferences.getString("oldmedline", emptyString);
            // Falls back to the "atom" string when "pride" is absent, and throws
            // NumberFormatException if the chosen string is not an integer.
            interstitialRequestCode = Integer.parseInt(preferences.getString("pride", requestCodeFallback));
            dateSeparator = "-";
        }
    }

    public static long getDailyShows(final Activity activity, final String adKey) {
        // java.sql.Date prints yyyy-mm-dd, so removing the separator gives an eight-digit day
        // stamp and the counter starts again at zero each day. This needs init, because replace
        // throws on a null dateSeparator.
        String dailyShowsKey = "cottages" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + adKey;
        preferences = activity.getSharedPreferences("formed", Context.MODE_PRIVATE);
        return preferences.getLong(dailyShowsKey, 0);
    }

    public static long getDailyClicks(final Activity activity, final String adKey) {
        // Same day-stamped scheme as getDailyShows, with its own prefix, so clicks and shows are
        // counted apart.
        String dailyClicksKey = "nirmal" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + adKey;
        preferences = activity.getSharedPreferences("formed", Context.MODE_PRIVATE);
        return preferences.getLong(dailyClicksKey, 0);
    }

    // Increments the request counter for this ad and tells whether an interstitial is due now.
    public static Boolean shouldShowInterstitial(final Activity activity, final String adKey, final Long start, final Long interval, final Long limit) {
        preferences = activity.getSharedPreferences("formed", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = preferences.edit();
        String countKey = "deenabandhu" + adKey;
        // The counter is stored whether or not an ad is due, so each call moves the schedule
        // forward by one.
        Long currentCount = preferences.getLong(countKey, 0) + 1;
        spe.putLong(countKey, currentCount);
        // apply updates the in-memory preferences at once, so a read through the same preferences
        // sees the new count right away.
        spe.apply();

        preferences = activity.getSharedPreferences("formed", Context.MODE_PRIVATE);
        String dailyImpressionsKey = "winamp" + adKey;
        Long dailyImpressions = preferences.getLong(dailyImpressionsKey, 0);
        // Example with start=2, interval=3: counts 1 and 2 fail, and counts 3, 6 and 9 give 0, 3
        // and 6, which are all divisible by 3, so those calls return true. An interval of 0 throws
        // ArithmeticException once the count passes start, because the && only skips the modulo
        // while currentCount <= start.
        Long triggerCondition = currentCount - start - 1;
        if(currentCount > start && triggerCondition % interval == 0 && dailyImpressions < limit) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads into the secondary slot and shows the ad as soon as it is ready. AdMob goes through
     * onAdReady, Facebook calls show directly, and Unity uses onUnityAdsReady, or shows at once
     * when the placement is already ready. For Unity, adIdentifier must be "gameId#placementId".
     */
    public static void loadAdWithCallback(final String adIdentifier, final Activity activity, final Long countdownMillis, final String adKey) {
        preferences = activity.getSharedPreferences("formed", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            context = activity;
            AdManager.adKey = adKey;
            // The listeners below read the static AdManager.adKey when a click arrives, so a later
            // load call moves the clicks of an earlier ad onto the newer key.
            lastAdKey = adKey;

            adCount++;

            if (adNetwork.equals(adMobNetwork)) {
                adMobSecondary = new InterstitialAd(activity);
                adMobSecondary.setAdUnitId(adIdentifier);
                adRequest = new AdRequest.Builder().build();
                adMobSecondary.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Once destroyAds nulls this slot, a load that finishes afterwards is not
                        // shown.
                        if (adMobSecondary != null) {
                            // Passes currentActivity as it is when the load finishes, which may be
                            // a different activity from the one that started the load.
                            onAdReady(currentActivity, countdownMillis, adKey);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        // Load errors are always printed, but shown as a toast only when the
                        // "indra" flag is true.
                        if (preferences.getBoolean("indra", false)) {
                            Toast.makeText(context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the app counts as a click. Two counters rise in one editor: one
                        // for this ad key and one for the key stored under "denton". If both
                        // resolve to the same key, both reads see the old value before apply, so
                        // the count rises by one, not two.
                        SharedPreferences.Editor spe = preferences.edit();
                        String today = new Date(System.currentTimeMillis()).toString();

                        String dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + AdManager.adKey;
                        long dailyClicks = preferences.getLong(dailyClicksKey, 0);
                        spe.putLong(dailyClicksKey, dailyClicks + 1);

                        dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + preferences.getString("denton", emptyString);
                        dailyClicks = preferences.getLong(dailyClicksKey, 0);
                        spe.putLong(dailyClicksKey, dailyClicks + 1);
                        spe.apply();

                        // Reloads preferences through currentActivity so later static reads use
                        // the latest activity.
                        preferences = currentActivity.getSharedPreferences("formed", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                adMobSecondary.loadAd(adRequest);
            } else if (adNetwork.equals(facebookNetwork)) {
                fbAdSecondary = new com.facebook.ads.InterstitialAd(activity, adIdentifier);
                fbAdSecondary.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (preferences.getBoolean("indra", false)) {
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Facebook shows straight away and skips onAdReady, so this path adds no
                        // show count and starts no countdown.
                        if (fbAdSecondary != null) {
                            fbAdSecondary.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same two-counter click update as the AdMob branch, keyed by the current
                        // static adKey.
                        SharedPreferences.Editor spe = preferences.edit();
                        String today = new Date(System.currentTimeMillis()).toString();

                        String dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + AdManager.adKey;
                        long dailyClicks = preferences.getLong(dailyClicksKey, 0);
                        spe.putLong(dailyClicksKey, dailyClicks + 1);

                        dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + preferences.getString("denton", emptyString);
                        dailyClicks = preferences.getLong(dailyClicksKey, 0);
                        spe.putLong(dailyClicksKey, dailyClicks + 1);
                        spe.apply();

                        preferences = currentActivity.getSharedPreferences("formed", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                fbAdSecondary.loadAd();
            }
            else if (adNetwork.equals(unityNetwork)) {
                // Unity identifiers come as "gameId#placementId"
                String[] components = adIdentifier.split("#");
                unityGameId = "";
                unityPlacement = "";
                if (components.length == 2) {
                    unityGameId = components[0];
                    unityPlacement = components[1];
                    // When the placement is already ready, initialize is skipped and it is shown
                    // at once; else it is shown in onUnityAdsReady for the matching placement.
                    if (!UnityAds.isReady(unityPlacement)) {
                        // Unity calls back through this listener when any placement becomes ready.
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Only the placement this call asked for is shown; readiness of
                                // other placements is ignored.
                                if (s.equals(unityPlacement)) {
                                    UnityAds.show(currentActivity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to the click counters, and SKIPPED
                                // changes nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor spe = preferences.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();

                                    String dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + AdManager.adKey;
                                    long dailyClicks = preferences.getLong(dailyClicksKey, 0);
                                    spe.putLong(dailyClicksKey, dailyClicks + 1);

                                    dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + preferences.getString("denton", emptyString);
                                    dailyClicks = preferences.getLong(dailyClicksKey, 0);
                                    spe.putLong(dailyClicksKey, dailyClicks + 1);
                                    spe.apply();

                                    preferences = currentActivity.getSharedPreferences("formed", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor spe = preferences.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();

                                    String dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + AdManager.adKey;
                                    long dailyClicks = preferences.getLong(dailyClicksKey, 0);
                                    spe.putLong(dailyClicksKey, dailyClicks + 1);

                                    dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + preferences.getString("denton", emptyString);
                                    dailyClicks = preferences.getLong(dailyClicksKey, 0);
                                    spe.putLong(dailyClicksKey, dailyClicks + 1);
                                    spe.apply();

                                    preferences = currentActivity.getSharedPreferences("formed", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (preferences.getBoolean("indra", false)) {
                                    Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        },
                            preferences.getBoolean("indra", false));
                    } else {
                        // Showing a ready placement at once also bypasses onAdReady, so no show
                        // count is added.
                        UnityAds.show(currentActivity, unityPlacement);
                    }
                } else {
                    if (preferences.getBoolean("indra", false)) {
                        // A Unity identifier without exactly one "#" only shows the "sigma"
                        // message when the "indra" flag is true.
                        Toast.makeText(context, preferences.getString("sigma", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception thrown while setting up the load ends here, is printed, and is toasted
            // only when the flag is set.
            System.out.println(ex.getMessage());
            if (preferences.getBoolean("indra", false)) {
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads into the primary slot without showing it. requestAd shows it later, with fromResult
     * false. Its click counts go under preloadAdKey, which the next preloadAd call replaces.
     */
    public static void preloadAd(final String adIdentifier, final Activity activity, final String loadAdKey) {
        preferences = activity.getSharedPreferences("formed", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            context = activity;
            preloadAdKey = loadAdKey;
            lastAdKey = loadAdKey;
            adCount++;
            if (adNetwork.equals(adMobNetwork)) {
                // Each call makes a new primary object, so a previously loaded one is dropped and
                // isAdReady reports on the new one.
                adMobInterstitial = new InterstitialAd(activity);
                adMobInterstitial.setAdUnitId(adIdentifier);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("pursuant", errorCode + errorSuffix);
                        if (preferences.getBoolean("indra", false)) {
                            Toast.makeText(context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor spe = preferences.edit();
                        String today = new Date(System.currentTimeMillis()).toString();

                        // Clicks are filed under the static preloadAdKey as it is at click time,
                        // plus the key stored under "denton".
                        String dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + preloadAdKey;
                        long dailyClicks = preferences.getLong(dailyClicksKey, 0);
                        spe.putLong(dailyClicksKey, dailyClicks + 1);

                        dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + preferences.getString("denton", emptyString);
                        dailyClicks = preferences.getLong(dailyClicksKey, 0);
                        spe.putLong(dailyClicksKey, dailyClicks + 1);
                        spe.apply();

                        preferences = currentActivity.getSharedPreferences("formed", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                adMobInterstitial.loadAd(adRequest);
            } else if (adNetwork.equals(facebookNetwork)) {
                fbAd = new com.facebook.ads.InterstitialAd(activity, adIdentifier);
                fbAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("pursuant", adError.getErrorMessage() + errorSuffix);
                        if (preferences.getBoolean("indra", false)) {
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // As with AdMob, loading only stores the ad; fbAd.isAdLoaded in isAdReady
                    // reflects it.
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor spe = preferences.edit();
                        String today = new Date(System.currentTimeMillis()).toString();

                        String dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + preloadAdKey;
                        long dailyClicks = preferences.getLong(dailyClicksKey, 0);
                        spe.putLong(dailyClicksKey, dailyClicks + 1);

                        dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + preferences.getString("denton", emptyString);
                        dailyClicks = preferences.getLong(dailyClicksKey, 0);
                        spe.putLong(dailyClicksKey, dailyClicks + 1);
                        spe.apply();

                        preferences = currentActivity.getSharedPreferences("formed", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                fbAd.loadAd();
            }
            else if (adNetwork.equals(unityNetwork)) {
                // Unity identifiers come as "gameId#placementId"
                String[] components = adIdentifier.split("#");
                unityGameIdAlt = "";
                unityPlacementAlt = "";
                if (components.length == 2) {
                    unityGameIdAlt = components[0];
                    unityPlacementAlt = components[1];
                    // A placement that is already ready is left alone here; showAd later shows
                    // unityPlacementAlt when fromResult is false.
                    if (!UnityAds.isReady(unityPlacementAlt)) {
                        UnityAds.initialize(currentActivity, unityGameIdAlt, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Same rule as the secondary slot: COMPLETED and ERROR both count
                                // as clicks under preloadAdKey, and SKIPPED does not.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor spe = preferences.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();

                                    String dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + preloadAdKey;
                                    long dailyClicks = preferences.getLong(dailyClicksKey, 0);
                                    spe.putLong(dailyClicksKey, dailyClicks + 1);

                                    dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + preferences.getString("denton", emptyString);
                                    dailyClicks = preferences.getLong(dailyClicksKey, 0);
                                    spe.putLong(dailyClicksKey, dailyClicks + 1);
                                    spe.apply();

                                    preferences = currentActivity.getSharedPreferences("formed", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor spe = preferences.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();

                                    String dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + preloadAdKey;
                                    long dailyClicks = preferences.getLong(dailyClicksKey, 0);
                                    spe.putLong(dailyClicksKey, dailyClicks + 1);

                                    dailyClicksKey = "nirmal" + today.replace(dateSeparator, emptyString) + preferences.getString("denton", emptyString);
                                    dailyClicks = preferences.getLong(dailyClicksKey, 0);
                                    spe.putLong(dailyClicksKey, dailyClicks + 1);
                                    spe.apply();

                                    preferences = currentActivity.getSharedPreferences("formed", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (preferences.getBoolean("indra", false)) {
                                    Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        },
                            preferences.getBoolean("indra", false));
                    }
                }
            } else {
                // Reached only when adNetwork matches none of the three names. A malformed Unity
                // identifier here just leaves the Alt ids empty, with no message.
                if (preferences.getBoolean("indra", false)) {
                    Toast.makeText(context, context.getSharedPreferences("formed", Context.MODE_PRIVATE).getString("sigma", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("pursuant", ex.getMessage() + errorSuffix);
            if (preferences.getBoolean("indra", false)) {
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static boolean isAdReady(final Activity activity) {
        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        preferences = activity.getSharedPreferences("formed", Context.MODE_PRIVATE);
        // Compares class names, not instances, so a new instance of the same activity class still
        // passes.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            // No load call has happened since init, so nothing can be ready.
            if (adCount == 0) {
                return false;
            } else if (adNetwork.equals(adMobNetwork)) {
                if (adMobInterstitial == null) {
                    return false;
                }
                return adMobInterstitial.isLoaded();
            } else if (adNetwork.equals(facebookNetwork)) {
                if (fbAd == null) {
                    return false;
                }
                return fbAd.isAdLoaded();
            }
            else if (adNetwork.equals(unityNetwork)) {
                // Checking readiness clears the secondary Unity ids as a side effect, then reports
                // only on the primary placement.
                unityGameId = "";
                unityPlacement = "";
                return UnityAds.isReady(unityPlacementAlt);
            }
            else {
                if (preferences.getBoolean("indra", false)) {
                    Toast.makeText(activity, preferences.getString("sigma", emptyString), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception ex) {
            Log.e("pursuant", ex.getMessage() + errorSuffix);
            if (preferences.getBoolean("indra", false)) {
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    public static void requestAd(final Activity activity, final long countdownMillis, final String adKey) {
        preferences = activity.getSharedPreferences("formed", Context.MODE_PRIVATE);
        // Set before the try so showAd, whether called directly or through handleResult, always
        // uses the primary slot after this call.
        fromResult = false;
        try {
            pendingActivity = activity;
            appContext = activity.getApplicationContext();
            // Throws NullPointerException, caught below, if no load call has set currentActivity
            // yet. A different activity class gets the "dhinakar" message and no ad.
            if (!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {
                if (preferences.getBoolean("indra", false)) {
                    Toast.makeText(appContext, preferences.getString("dhinakar", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            shownAdKey = adKey;
            SharedPreferences.Editor spe = preferences.edit();
            String today = new Date(System.currentTimeMillis()).toString();

            // The show counters rise before any show is attempted, even if the primary ad never
            // finished loading.
            String dailyShowsKey = "cottages" + today.replace(dateSeparator, emptyString) + adKey;
            long dailyShows = preferences.getLong(dailyShowsKey, 0);
            spe.putLong(dailyShowsKey, dailyShows + 1);

            dailyShowsKey = "cottages" + today.replace(dateSeparator, emptyString) + preferences.getString("denton", emptyString);
            dailyShows = preferences.getLong(dailyShowsKey, 0);
            spe.putLong(dailyShowsKey, dailyShows + 1);
            spe.apply();

            preferences = activity.getSharedPreferences("formed", Context.MODE_PRIVATE);

            // A nonzero countdownMillis starts bigger first; the ad is then shown only through
            // handleResult with this request code and RESULT_OK. Zero shows the ad at once.
            if (countdownMillis != 0) {
                // The countdown goes in the "chat" extra and the stored "shaded" string goes in
                // the "shaded" extra.
                Intent intent = new Intent(appContext, bigger.class);
                intent.putExtra("chat", countdownMillis);
                intent.putExtra("shaded", preferences.getString("shaded", emptyString));
                pendingActivity.startActivityForResult(intent, interstitialRequestCode);
            } else {
                showAd();
            }
        } catch (Exception ex) {
            Log.e("pursuant", ex.getMessage() + errorSuffix);
            if (preferences.getBoolean("indra", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    public static void onAdReady(final Activity activity, final long countdownMillis, final String adKey) {
        preferences = activity.getSharedPreferences("formed", Context.MODE_PRIVATE);
        // Makes showAd pick the secondary slot and unityPlacement.
        fromResult = true;
        try {
            shownAdKey = adKey;
            SharedPreferences.Editor spe = preferences.edit();
            String today = new Date(System.currentTimeMillis()).toString();

            // Same day-stamped show counters as requestAd, for this key and for the key stored
            // under "denton".
            String dailyShowsKey = "cottages" + today.replace(dateSeparator, emptyString) + adKey;
            long dailyShows = preferences.getLong(dailyShowsKey, 0);
            spe.putLong(dailyShowsKey, dailyShows + 1);

            dailyShowsKey = "cottages" + today.replace(dateSeparator, emptyString) + preferences.getString("denton", emptyString);
            dailyShows = preferences.getLong(dailyShowsKey, 0);
            spe.putLong(dailyShowsKey, dailyShows + 1);
            spe.apply();

            preferences = activity.getSharedPreferences("formed", Context.MODE_PRIVATE);

            if (countdownMillis != 0) {
                // Writes the "entries" value to "disturbing" before the countdown; showAd
                // overwrites "disturbing" with the "synergy" value just before showing.
                preferences.edit().putString("disturbing", preferences.getString("entries", emptyString)).apply();
                Intent intent = new Intent(context, bigger.class);
                intent.putExtra("chat", countdownMillis);
                intent.putExtra("shaded", preferences.getString("shaded", emptyString));
                // Launches from currentActivity rather than the activity parameter, so
                // handleResult must be forwarded from that activity's result callback.
                currentActivity.startActivityForResult(intent, interstitialRequestCode);
            } else {
                showAd();
            }
        } catch (Exception ex) {
            if (preferences.getBoolean("indra", false)) {
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void destroyAds(final Activity activity)
    {
        try
        {
            if(adNetwork != null)
            {
                if (adNetwork.equals(adMobNetwork))
                {
                    if(adMobInterstitial != null)
                    {
                        // AdMob slots are only dropped; the null checks in the load listeners and
                        // in showAd then skip them.
                        adMobInterstitial = null;
                    }
                    if(adMobSecondary != null)
                    {
                        adMobSecondary = null;
                    }
                }
                else if (adNetwork.equals(facebookNetwork))
                {
                    if(fbAd != null)
                    {
                        // Facebook ads are destroyed, but their references stay set.
                        fbAd.destroy();
                    }
                    if(fbAdSecondary != null)
                    {
                        fbAdSecondary.destroy();
                    }
                }
                else if (adNetwork.equals(unityNetwork))
                {
                }
                else
                {
                    // An unrecognised network only produces the "sigma" message when the "indra"
                    // flag is true.
                    if (preferences.getBoolean("indra", false)) {
                        Toast.makeText(activity, preferences.getString("sigma", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        catch(Exception ex)
        {
            Log.e("pursuant", ex.getMessage());
            if (preferences.getBoolean("indra", false)) {
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Must be called from the launching activity's onActivityResult. Any other request code, or a
     * result other than RESULT_OK such as a cancelled countdown, shows no ad.
     */
    static void handleResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == interstitialRequestCode && resultCode == Activity.RESULT_OK) {
            showAd();
        }
    }

    static void showAd() {
        try {
            // The "synergy" value is written to "disturbing" just before each show call, and only
            // when an ad object exists for AdMob or Facebook.
            String adMarker = preferences.getString("synergy", emptyString);
            if (adNetwork.equals(adMobNetwork)) {
                // True means the secondary slot (from loadAdWithCallback through onAdReady); false
                // means the primary slot (from preloadAd through requestAd).
                if (fromResult) {
                    if (adMobSecondary != null) {
                        preferences.edit().putString("disturbing", adMarker).apply();
                        adMobSecondary.show();
                    }
                } else {
                    if (adMobInterstitial != null) {
                        preferences.edit().putString("disturbing", adMarker).apply();
                        adMobInterstitial.show();
                    }
                }
            } else if (adNetwork.equals(facebookNetwork)) {
                if (fromResult) {
                    if (fbAdSecondary != null) {
                        preferences.edit().putString("disturbing", adMarker).apply();
                        fbAdSecondary.show();
                    }
                } else {
                    if (fbAd != null) {
                        preferences.edit().putString("disturbing", adMarker).apply();
                        fbAd.show();
                    }
                }
            }
            else if (adNetwork.equals(unityNetwork)) {
                if (fromResult) {
                    preferences.edit().putString("disturbing", adMarker).apply();
                    // Unity has no null check: it shows whichever placement string is stored, even
                    // after isAdReady has cleared unityPlacement.
                    UnityAds.show(currentActivity, unityPlacement);
                } else {
                    preferences.edit().putString("disturbing", adMarker).apply();
                    UnityAds.show(currentActivity, unityPlacementAlt);
                }
            }
            else {
                if (preferences.getBoolean("indra", false)) {
                    // Toasts use appContext, which only requestAd sets.
                    Toast.makeText(appContext, preferences.getString("sigma", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Log.e("pursuant", ex.getMessage());
            if (preferences.getBoolean("indra", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
