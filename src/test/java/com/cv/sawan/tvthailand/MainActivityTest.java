/*
 * Drives the real MainActivity under Robolectric to check its channel grid, tap handling,
 * interstitial counter and menu items. Each test starts from a fresh activity with the static
 * counter reset and acts as a user through Launcher's tap and pick helpers. It reads ad calls back
 * from the log, since AdView and InterstitialAd log each call under their own tags. adLog clears
 * the log on every read, so a test calls it once to drop earlier lines and again to see only what
 * the next steps logged.
 */
package com.cv.sawan.tvthailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // The counter is static and outlives the activity, so without this reset an earlier test's
        // taps would shift which tap shows the interstitial.
        MainActivity.INTERSTITIAL_TRACKER = 0;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The ad lines logged since the last clear, one string. */
    private static String adLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("AdView") || item.tag.equals("InterstitialAd")) {
                log.append(item.msg).append('\n');
            }
        }
        // Clearing here makes each call return only the lines logged since the previous call,
        // which the exact-match assertions rely on.
        ShadowLog.clear();
        return log.toString();
    }

    @Test
    public void startShowsEighteenChannelsInOrderAndLoadsTheBanner() {
        GridView grid = activity.findViewById(R.id.gvGridView1);
        // The 18 cells span positions 0 to 17, and the first title keeps its trailing space in the
        // exact-string check.
        assertEquals(18, grid.getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("BBTV CH7 ", ((TextView) first.findViewById(R.id.item_text)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.item_image)).getDrawable());
        View last = grid.getAdapter().getView(17, null, grid);
        assertEquals("MCOT", ((TextView) last.findViewById(R.id.item_text)).getText().toString());
        assertTrue(adLog().contains("banner loadAd"));
    }

    @Test
    public void tapOpensThatChannelsPage() {
        assertEquals("https://www.springnews.co.th/live-tv", Launcher.tap(activity, 16));
    }

    @Test
    public void everyThirdTapShowsTheInterstitialAndLoadsTheNext() {
        // Drops the lines logged during setup, such as the banner load.
        adLog();
        assertEquals("http://tv.guchill.com/CH7-Live.html", Launcher.tap(activity, 0));
        assertEquals("http://tv.guchill.com/TV3-Live.html", Launcher.tap(activity, 1));
        assertFalse(adLog().contains("shown"));
        assertEquals("http://tv.mcot.net/mcotfamily", Launcher.tap(activity, 17));
        // With the counter starting at 0, the third tap shows the ad. The reload that follows
        // counts as loaded because the ad has a unit id.
        assertEquals("interstitial shown, closing\ninterstitial loadAd, loaded: true\n", adLog());

        controller.pause().resume().pause().stop().destroy();
        // Stop logs no banner line, so five lifecycle steps give four lines.
        assertEquals("banner pause\nbanner resume\nbanner pause\nbanner destroy\n", adLog());
    }

    @Test
    public void counterNearIntMaxStartsAgainAndStillShowsTheAd() {
        // Starting just below Integer.MAX_VALUE, one tap is expected to show the ad and leave the
        // counter at 0.
        MainActivity.INTERSTITIAL_TRACKER = Integer.MAX_VALUE - 101;
        adLog();
        Launcher.tap(activity, 0);
        assertEquals(0, MainActivity.INTERSTITIAL_TRACKER);
        assertTrue(adLog().contains("interstitial shown"));
    }

    @Test
    public void disclaimerShowsTitleAndTextAtSize14() {
        String shown = Launcher.pick(activity, "disclaimer_item");
        assertEquals("dialog \"" + activity.getString(R.string.dialog_disclaimer_title) + "\": "
                + activity.getString(R.string.dialog_disclaimer_text), shown);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // A delta of 0 requires the size to be exactly 14.
        assertEquals(14f, message.getTextSize(), 0f);
    }

    @Test
    public void rateOpensTheStoreAppElseTheStorePage() {
        assertEquals("market://details?id=com.cv.sawan.tvthailand", Launcher.pick(activity, "rate_item"));

        String web = "http://play.google.com/store/apps/details?id=com.cv.sawan.tvthailand";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checking on, starting an intent that no activity resolves fails, so the market
        // intent fails and the web URL registered above is opened instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(web, Launcher.pick(activity, "rate_item"));
    }
}
