package com.cv.sawan.tvthailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The ad lines logged since the last clear, one string. */
    private static String adLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("AdView") || item.tag.equals("InterstitialAd")) {
                log.append(item.msg).append('\n');
            }
        }
        ShadowLog.clear();
        return log.toString();
    }

    @Test
    public void startShowsEighteenChannelsInOrderAndLoadsTheBanner() {
        GridView grid = activity.findViewById(R.id.gvGridView1);
        assertEquals(18, grid.getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("BBTV CH7 ", ((TextView) first.findViewById(R.id.item_text)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.item_image)).getDrawable());
        View last = grid.getAdapter().getView(17, null, grid);
        assertEquals("MCOT", ((TextView) last.findViewById(R.id.item_text)).getText().toString());
        assertTrue(adLog().contains("banner loadAd"));
    }
}
