package com.cv.sawan.tvthailand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the host's part under Robolectric. It starts the real MainActivity, prints the
 * title in each grid cell, then delivers the taps (-Dtap=0,2,16) and the menu pick
 * (-Dmenu=disclaimer_item or rate_item) named on the command line, printing what each opened.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gvGridView1);
        for (int i = 0; i < grid.getCount(); i++) {
            TextView title = grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_text);
            System.out.println("cell " + i + ": " + title.getText());
        }
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (!tap.isEmpty()) {
                System.out.println("tap " + tap + " opened " + tap(activity, Integer.parseInt(tap)));
            }
        }
        String menu = System.getProperty("menu");
        if (menu != null) {
            System.out.println("menu " + menu + " opened " + pick(activity, menu));
        }
    }

    /** Taps grid position n and returns the URL it opened. */
    static String tap(MainActivity activity, int n) {
        GridView grid = activity.findViewById(R.id.gvGridView1);
        grid.performItemClick(grid.getAdapter().getView(n, null, grid), n, n);
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** Picks the named item of the action bar's menu; returns the dialog shown or the URL opened. */
    static String pick(MainActivity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Toolbar bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        bar.getMenu().performIdentifierAction(id, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        if (opened != null) {
            return opened.getDataString();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        return "dialog \"" + title.getText() + "\": " + message.getText();
    }
}
