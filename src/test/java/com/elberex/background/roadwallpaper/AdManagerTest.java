/*
 * Exercises AdManager's static rules from the exit screen the launcher opens: pacing per key,
 * daily shows and clicks per key and summed under "all", the exit ad's daily count, the request
 * code a countdown result must carry, and which screen a loaded ad belongs to. FreshProcess resets
 * the static state, and values in preferences outlive restart().
 */
package com.elberex.background.roadwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the jobs rest on, with the ads that the exit screen loads at its start. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Rule
    public final FreshProcess app = new FreshProcess();

    @Test
    public void pacingWaitsForStartThenEveryIntervalWithinTheLimit() throws Exception {
        Activity exit = Start.launch().get();
        StringBuilder due = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            // With these numbers only the third and sixth of seven calls for "paced" are due.
            due.append(AdManager.shouldShowInterstitial(exit, "paced", 2L, 3L, 5L) ? 'y' : 'n');
        }
        assertEquals("nnynnyn", due.toString());
        // A new key, "limited", with the numbers 0, 1, 0 is not due even on its first call.
        assertFalse(AdManager.shouldShowInterstitial(exit, "limited", 0L, 1L, 0L));
    }

    @Test
    public void showsAndClicksAreCountedPerKeyAndForAll() throws Exception {
        Activity exit = Start.launch().get();
        AdManager.requestAd(exit, 0, "exit_ad");
        AdManager.setAdNetwork("unity");
        // Each Unity show of "apps_ad" adds one click, so two calls give two, and "all" sums them.
        AdManager.loadAdWithCallback("1234567#video", exit, 0L, "apps_ad");
        AdManager.loadAdWithCallback("1234567#video", exit, 0L, "apps_ad");
        assertEquals(1, AdManager.getDailyShows(exit, "exit_ad"));
        assertEquals(1, AdManager.getDailyShows(exit, "all"));
        assertEquals(0, AdManager.getDailyClicks(exit, "exit_ad"));
        assertEquals(2, AdManager.getDailyClicks(exit, "apps_ad"));
        assertEquals(2, AdManager.getDailyClicks(exit, "all"));
    }

    @Test
    public void theExitAdStopsLoadingOnceTheDaysShowsReachItsCount() throws Exception {
        Activity exit = Start.launch().get();
        AdManager.requestAd(exit, 0, "exit_ad");
        AdManager.requestAd(exit, 0, "exit_ad");
        // The shipped exit line reads 2000, 0, 3, 5, giving a count of 3: after two shows a new
        // process still has the ad ready, after the third it has not.
        app.restart();
        exit = Start.launch().get();
        assertTrue(AdManager.isAdReady(exit));
        AdManager.requestAd(exit, 0, "exit_ad");
        app.restart();
        assertFalse(AdManager.isAdReady(Start.launch().get()));
    }

    @Test
    public void handleResultShowsOnlyForItsRequestCodeAndOk() throws Exception {
        AdManager.requestAd(Start.launch().get(), 2000, "exit_ad");
        // Only request code 4412 with RESULT_OK shows the ad; 4411, and 4412 when cancelled, print
        // nothing.
        AdManager.handleResult(4411, Activity.RESULT_OK, null);
        AdManager.handleResult(4412, Activity.RESULT_CANCELED, null);
        assertFalse(app.printed().contains("shows"));
        AdManager.handleResult(4412, Activity.RESULT_OK, null);
        assertTrue(app.printed().contains("Facebook shows exit-placement"));
    }

    @Test
    public void anotherScreenGetsNoAdLoadedForThisOne() throws Exception {
        Activity exit = Start.launch().get();
        JobsTest.formed().edit().putBoolean("indra", true).apply();
        Activity countdown = Robolectric.buildActivity(bigger.class).setup().get();
        // The countdown screen, bigger, has no ad of its own; a request from it only toasts and
        // counts nothing, while the exit screen's ad stays ready.
        assertFalse(AdManager.isAdReady(countdown));
        AdManager.requestAd(countdown, 0, "exit_ad");
        assertEquals("This ad was loaded for another screen", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AdManager.getDailyShows(countdown, "exit_ad"));
        assertTrue(AdManager.isAdReady(exit));
    }
}
