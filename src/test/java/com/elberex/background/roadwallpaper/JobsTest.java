package com.elberex.background.roadwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Each job as a user meets it, from the launcher with the settings the app ships. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Prefix that Rate and each more-apps icon append a package name to.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    @Rule
    public final FreshProcess app = new FreshProcess();

    /**
     * The preferences that hold the "samendra" lines and values such as "satyankar", "disturbing"
     * and "indra"; tests write here to change what the app sees.
     */
    static SharedPreferences formed() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("formed", 0);
    }

    /** Ships the ad lines of "samendra" with one part changed. */
    private static void shipWith(String part, String changed) {
        // String.replace swaps every literal match and leaves the lines as shipped when part is
        // absent, so a mistyped part silently tests the shipped setup.
        String lines = RuntimeEnvironment.getApplication().getString(R.string.samendra);
        formed().edit().putString("samendra", lines.replace(part, changed)).apply();
    }

    private static amherst openExitScreen() throws Exception {
        return (amherst) Start.launch().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent started() {
        // Each call takes the next started intent, or null when none is left, so tests must read
        // them in the order they were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherOpensTheExitScreenOfferingARating() throws Exception {
        amherst exit = openExitScreen();
        assertEquals("Leaving already?", text(exit, R.id.amitiyoti));
        assertEquals("Thank you for using this app", text(exit, R.id.tamas));
        assertEquals("Do you like it? Please rate it", text(exit, R.id.nets));
        assertEquals("Rate", text(exit, R.id.kulik));
        assertEquals("Exit", text(exit, R.id.bartlett));
        assertEquals(View.VISIBLE, exit.findViewById(R.id.ventura).getVisibility());
        assertTrue(AdManager.isAdReady(exit));
    }

    @Test
    public void rateOpensTheStorePageAndNoAdLoadsAfterIt() throws Exception {
        amherst exit = openExitScreen();
        exit.findViewById(R.id.kulik).performClick();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE + exit.getPackageName(), store.getDataString());
        // One tap on Rate stores 1 under "satyankar"; after it the next process has no exit ad
        // ready and shows no opening ad.
        assertEquals(1, formed().getLong("satyankar", 0));

        app.restart();
        amherst again = openExitScreen();
        assertFalse(AdManager.isAdReady(again));
        assertEquals(0, AdManager.getDailyShows(again, "open_ad"));
    }

    @Test
    public void rateAfterAnAdOpensMoreAppsOrThePromoLink() throws Exception {
        // One exit with its ad changes the next exit screen: it asks about exiting, and Rate opens
        // the more-apps screen, boyz, instead of the store.
        openExitScreen().findViewById(R.id.bartlett).performClick();
        amherst exit = openExitScreen();
        assertEquals("Do you want to exit?", text(exit, R.id.nets));
        exit.findViewById(R.id.kulik).performClick();
        assertEquals(boyz.class.getName(), started().getComponent().getClassName());

        // Turning the quoted "none" in the shipped lines into "always" makes Rate open the promo
        // search link in a new task and store "promo" under "disturbing".
        shipWith("\"none\"", "\"always\"");
        openExitScreen().findViewById(R.id.kulik).performClick();
        Intent promo = started();
        assertEquals("https://play.google.com/store/search?q=live%20wallpaper", promo.getDataString());
        // Masking keeps just the new-task bit, so other flags don't fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, promo.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals("promo", formed().getString("disturbing", ""));
    }

    @Test
    public void exitShowsTheDueAdAfterTheCountdownThenLeaves() throws Exception {
        ActivityController<? extends Activity> screen = Start.launch();
        amherst exit = (amherst) screen.get();
        exit.findViewById(R.id.bartlett).performClick();
        // The show is counted when the ad is requested, before the countdown opens for a result
        // with the line's 2000 offset as "chat"; nothing has printed yet.
        assertEquals(1, AdManager.getDailyShows(exit, "exit_ad"));
        IntentForResult countdown = shadowOf(exit).getNextStartedActivityForResult();
        assertEquals(bigger.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(2000, countdown.intent.getLongExtra("chat", 0));
        assertFalse(app.printed().contains("shows"));

        screen.pause();
        shadowOf(exit).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());
        assertTrue(app.printed().contains("Facebook shows exit-placement"));
        screen.resume();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitWithAUnityAdCountsItsClickForTheExitAd() throws Exception {
        shipWith("2000, 0, 3, 5, facebook, exit-placement", "0, 0, 3, 5, unity, 1234567#exit");
        amherst exit = openExitScreen();
        exit.findViewById(R.id.bartlett).performClick();
        assertTrue(app.printed().contains("Unity Ads shows exit"));
        assertEquals(1, AdManager.getDailyClicks(exit, "exit_ad"));
    }

    @Test
    public void exitWithoutALoadedAdJustLeaves() throws Exception {
        shipWith("facebook, exit-placement", "facebook, ");
        amherst exit = openExitScreen();
        exit.findViewById(R.id.bartlett).performClick();
        assertTrue(exit.isFinishing());
        assertNull(started());
        assertEquals(0, AdManager.getDailyShows(exit, "exit_ad"));
    }

    @Test
    public void closeLeaves() throws Exception {
        amherst exit = openExitScreen();
        exit.findViewById(R.id.salsa).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void openingAdShowsOnTheSecondOpeningOfTheDay() throws Exception {
        amherst first = openExitScreen();
        assertEquals(0, AdManager.getDailyShows(first, "open_ad"));
        amherst second = openExitScreen();
        assertTrue(app.printed().contains("AdMob shows open-unit"));
        assertEquals(1, AdManager.getDailyShows(second, "open_ad"));
        assertEquals(1, AdManager.getDailyShows(second, "all"));
    }

    @Test
    public void moreAppsLinksEachAppSharesAndShowsItsAd() throws Exception {
        // Exiting once with the ad and then tapping Rate yields the more-apps intent; opening boyz
        // with it shows the Unity "video" placement.
        openExitScreen().findViewById(R.id.bartlett).performClick();
        openExitScreen().findViewById(R.id.kulik).performClick();
        Intent moreApps = started();
        boyz apps = Robolectric.buildActivity(boyz.class, moreApps).setup().get();
        assertTrue(app.printed().contains("Unity Ads shows video"));

        // The three arrays run in parallel: entry i has name view names[i] and icon icons[i], and
        // its icon opens com.example plus the lowercased kind, so Sea opens the store page for
        // com.example.sea.
        int[] names = {R.id.gerard, R.id.judgement, R.id.assessment, R.id.haynes, R.id.yajnesh, R.id.newest, R.id.janis, R.id.senators};
        int[] icons = {R.id.maze, R.id.tulsidas, R.id.collateral, R.id.classical, R.id.inception, R.id.prithu, R.id.usps, R.id.unanswered};
        String[] kinds = {"Sea", "Forest", "City", "Desert", "Snow", "Rain", "Space", "Field"};
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i] + " Wallpaper", text(apps, names[i]));
            apps.findViewById(icons[i]).performClick();
            assertEquals(STORE_PAGE + "com.example." + kinds[i].toLowerCase(), started().getDataString());
        }

        // Share sends the app's own store page as plain text.
        assertNotNull(shadowOf(apps).getOptionsMenu().findItem(R.id.action_share));
        shadowOf(apps).clickMenuItem(R.id.action_share);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_PAGE + apps.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        // Both shipment and the last child of the list holding cookers close the screen; a second
        // boyz is built because the first is already finishing.
        apps.findViewById(R.id.shipment).performClick();
        assertTrue(apps.isFinishing());
        boyz again = Robolectric.buildActivity(boyz.class, moreApps).setup().get();
        ViewGroup list = (ViewGroup) again.findViewById(R.id.cookers).getParent();
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void countdownShowsItsTextThenReturnsOk() throws Exception {
        amherst exit = openExitScreen();
        exit.findViewById(R.id.bartlett).performClick();
        Intent request = shadowOf(exit).getNextStartedActivityForResult().intent;
        bigger countdown = Robolectric.buildActivity(bigger.class, request).setup().get();
        // The message is found by position, as the first child of the root view set as content.
        ViewGroup screen = (ViewGroup) ((ViewGroup) countdown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Your ad starts in a moment", ((TextView) screen.getChildAt(0)).getText().toString());

        // The request carries "chat" 2000: after 1000 ms of main-looper time the countdown is
        // still open, after 2000 ms it has finished with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(countdown.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
    }

    @Test
    public void anAdThatFailsToLoadShowsAndCountsNothing() throws Exception {
        shipWith("admob, open-unit", "admob, ");
        formed().edit().putBoolean("indra", true).apply();
        openExitScreen();
        amherst second = openExitScreen();
        assertFalse(app.printed().contains("AdMob shows"));
        assertEquals(0, AdManager.getDailyShows(second, "open_ad"));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("(ad error)"));
    }
}
