/*
 * Shows a grid of TV channel thumbnails and opens the chosen channel's live page in an external
 * viewer. onCreate first sets up a banner and an interstitial ad, then builds one Item per channel
 * and hands the list to CustomGridViewAdapter. The click listener maps the clicked position to a
 * web address and passes it to openWebsite. On every third click, counted in the static
 * INTERSTITIAL_TRACKER, it calls showAd, and the ad listener loads a fresh interstitial each time
 * one closes. An options menu offers a disclaimer dialog and a link to rate the app, and the
 * lifecycle methods pass pause, resume and destroy on to the banner.
 */
package com.cv.sawan.tvthailand;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity{
    GridView gridView;
    /**
     * The order of this list fixes each channel's grid position, and the switch in onItemClick
     * relies on it: the Item added at index n is opened by case n.
     */
    ArrayList<Item> gridArray = new ArrayList<Item> ();
    CustomGridViewAdapter customGridAdapter;
    /**
     * Holds the address of the most recently clicked channel; each click overwrites it just before
     * openWebsite is called.
     */
    String url = null;
    /**
     * Created and first loaded in adMobAdUnitSetUp, so showAd must not run before onCreate has
     * called that method.
     */
    private InterstitialAd interstitialAd;
    /**
     * Banner view found in adMobAdUnitSetUp; the lifecycle methods null-check it before passing
     * pause, resume and destroy to it.
     */
    private AdView mAdView;


    //---- Declare Interstitial ad counter tracker ----
    public static int INTERSTITIAL_TRACKER = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView below, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Hide title bar
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //-- Set up AdMob ads --
        adMobAdUnitSetUp();


        /* ---- Set up channel images ---- */

    Bitmap bbtv = BitmapFactory.decodeResource (this.getResources (), R.drawable.bbtv);
    // Each drawable is decoded once here and passed to its Item below, in the same order as the
    // grid.
    Bitmap ch3 = BitmapFactory.decodeResource (this.getResources (), R.drawable.ch3);
    Bitmap tv5 = BitmapFactory.decodeResource (this.getResources (), R.drawable.tv5);
    Bitmap pbs = BitmapFactory.decodeResource (this.getResources (), R.drawable.pbs);
    Bitmap newtv = BitmapFactory.decodeResource (this.getResources (), R.drawable.newtv);
    Bitmap gmm = BitmapFactory.decodeResource (this.getResources (), R.drawable.gmm);
    Bitmap ch8 = BitmapFactory.decodeResource (this.getResources (), R.drawable.ch8);
    Bitmap amarin = BitmapFactory.decodeResource (this.getResources (), R.drawable.amarin);
    Bitmap money = BitmapFactory.decodeResource (this.getResources (), R.drawable.money);
    Bitmap ch2 = BitmapFactory.decodeResource (this.getResources (), R.drawable.ch2);
    Bitmap you = BitmapFactory.decodeResource (this.getResources (), R.drawable.you);
    Bitmap sabaidee = BitmapFactory.decodeResource (this.getResources (), R.drawable.sabaidee);
    Bitmap blue = BitmapFactory.decodeResource (this.getResources (), R.drawable.blue);
    Bitmap tv25 = BitmapFactory.decodeResource (this.getResources (), R.drawable.tv25);
    Bitmap cnn = BitmapFactory.decodeResource (this.getResources (), R.drawable.cnn);
    Bitmap workpoint_tv = BitmapFactory.decodeResource (this.getResources (), R.drawable.workpoint);
    Bitmap springnews = BitmapFactory.decodeResource (this.getResources (), R.drawable.springnews);
    Bitmap mcot = BitmapFactory.decodeResource (this.getResources (), R.drawable.mcot);

    /* ---- Set up list of items with its thumbnail and title ---- */
    gridArray.add (new Item (bbtv, "BBTV CH7 "));
    gridArray.add (new Item (ch3, "Channel 3"));
    gridArray.add (new Item (tv5, "TV 5"));
    gridArray.add (new Item (pbs, "Thai PBS"));
    gridArray.add (new Item (newtv, "new tv"));
    gridArray.add (new Item (gmm, "GMM 25"));
    gridArray.add (new Item (ch8, "channel 8"));
    gridArray.add (new Item (amarin, "AMARIN TV"));
    gridArray.add (new Item (money, "Money Channel"));
    gridArray.add (new Item (ch2, "channel 2"));
    gridArray.add (new Item (you, "You Channel"));
    gridArray.add (new Item (sabaidee, "Sabaidee tv"));
    gridArray.add (new Item (blue, "BLUSKY"));
    gridArray.add (new Item (tv25, "TV 24"));
    gridArray.add (new Item (cnn, "CNN"));
    gridArray.add (new Item (workpoint_tv, "Workpoint TV"));
    gridArray.add (new Item (springnews, "Spring News Network"));
    gridArray.add (new Item (mcot, "MCOT"));

    /* ---- Set gridview and other relevant configurations ---- */

    gridView = (GridView) findViewById (R.id.gvGridView1);
    // The adapter inflates row_grid for each Item in gridArray, so adding or removing a channel
    // also needs a matching case in the click switch.
    customGridAdapter = new CustomGridViewAdapter (this, R.layout.row_grid, gridArray);
    gridView.setAdapter (customGridAdapter);

    /* -------- interstitial ads -------- */


        gridView.setOnItemClickListener (new AdapterView.OnItemClickListener () {
        // Counts every click in the static INTERSTITIAL_TRACKER, which all instances share and
        // which lasts as long as the class stays loaded, so the count carries over when the
        // activity is recreated. Clicks 1 and 2 leave it at 1 and 2; click 3 gives 3 % 3 == 0 and
        // calls showAd. If a multiple of 3 is reached within 100 of Integer.MAX_VALUE, the counter
        // resets to 0 so later increments cannot overflow, and the ad is still shown.
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    /* -- handle interstitial ads counter --*/
                    INTERSTITIAL_TRACKER++;

                    /* -- check INTERSTITIAL_TRACKER to display interstitial ads or not --*/
                    if (INTERSTITIAL_TRACKER % 3 == 0) {
                    //-- checking if INTERSTITIAL_TRACKER is close to the int max value --
                    if (INTERSTITIAL_TRACKER < (Integer.MAX_VALUE-100) ) {
                        //---show interstitial ads--
                        showAd();
                    } else {
                        /* ---- reset to zero and show interstitial ad ---- */
                        INTERSTITIAL_TRACKER = 0;
                        // After this reset the next ad comes three clicks later, when the count is
                        // back at 3.
                        showAd();
                    }
                } //-- end of INTERSTITIAL_TRACKER checking--

            /* -- click events to open tv sites --*/
            switch ( position) {
                // Position n matches the n-th Item added to gridArray. The ad check above never
                // blocks this step, so the site opens whether or not an ad was shown.
                case 0:
                    url = ("http://tv.guchill.com/CH7-Live.html");
                    openWebsite (url);
                    break;
                case 1:
                    url = ("http://tv.guchill.com/TV3-Live.html");
                    openWebsite (url);
                    break;
                case 2:
                    url = ("http://www.adintrend.com/hd/ch5#TV");
                    openWebsite (url);
                    break;
                case 3:
                    url = ("http://tv.guchill.com/TPBS-Live.html?l=9");
                    openWebsite (url);
                    break;
                case 4:
                    url = ("http://tv.guchill.com/new-tv-Live.html?l=9");
                    openWebsite (url);
                    break;
                case 5:
                    url = ("http://tv.guchill.com/GMM-Channel-Live.html");
                    openWebsite (url);
                    break;
                case 6:
                    url = ("http://tv.guchill.com/CH8-Live.html");
                    openWebsite (url);
                    break;
                case 7:
                    url = ("http://tv.guchill.com/Amarin-TV-Live.html");
                    openWebsite (url);
                    break;
                case 8:
                    url = ("http://tv.guchill.com/Money_CH-Live.html");
                    openWebsite (url);
                    break;
                case 9:
                    url = ("http://tv.guchill.com/Yaak-TV-Live.html");
                    openWebsite (url);
                    break;
                case 10:
                    url = ("http://tv.guchill.com/YOU-Live.html");
                    openWebsite (url);
                    break;
                case 11:
                    url = ("http://tv.guchill.com/SabaideeTV-Live.html");
                    openWebsite (url);
                    break;
                case 12:
                    url = ("http://tv.guchill.com/Blue-Sky-Live.html");
                    openWebsite (url);
                    break;
                case 13:
                    url = ("http://tv.guchill.com/24-TV-Live.html");
                    openWebsite (url);
                    break;
                case 14:
                    url = ("http://tv.guchill.com/CNN%20International-Live.html");
                    openWebsite (url);
                    break;
                case 15:
                    url = ("http://www.workpointtv.com/live");
                    openWebsite (url);
                    break;
                case 16:
                    url = ("https://www.springnews.co.th/live-tv");
                    openWebsite (url);
                    break;
                case 17:
                    url = ("http://tv.mcot.net/mcotfamily");
                    openWebsite (url);
                    break;
                /* -- default scenario --*/
                default:
                    // Any position without its own case opens the same page as position 0.
                    url = ("http://tv.guchill.com/CH7-Live.html");
                    openWebsite (url);
                    break;
            } //-- end of switch cases --
        } //-- end of onItemClick function --
    }); //-- end of gridview onClick listener

}

    /* ---- Function to open the URL for each channel on a browser ---- */
    private void openWebsite(String url) {
        // Wraps the address in an ACTION_VIEW intent, so whichever installed app handles the
        // address's scheme, usually a browser, opens it.
        Uri webAddress = Uri.parse(url);
        Intent gotoWeb = new Intent (Intent.ACTION_VIEW, webAddress);
        startActivity(gotoWeb);
    }

    /*-------------- interstitial ads functions - start ----------------*/

    private void adMobAdUnitSetUp() {

        // The banner starts loading as soon as the layout is set, with a default request that has
        // no targeting options.
        mAdView = (AdView) findViewById(R.id.adView);

        /* ---- Create an ad AdRequest object to request banner ad ---- */
        AdRequest adRequest = new AdRequest.Builder().build();

        /* ----- Start loading ad for banner view ----- */
        mAdView.loadAd(adRequest);


        /* ----- Begin loading your interstitial ----- */
        interstitialAd = new InterstitialAd(this);
        // The ad unit has to be set before loadAd is called below.
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        /* ----- Request for Interstitial Ad ----- */
        AdRequest adRequest1 = new AdRequest.Builder().build();

        /* ----- Load Interstitial Ad ----- */
        interstitialAd.loadAd(adRequest1);


        /* ---- Prepare an Interstitial Ad Listener ---- */
        interstitialAd.setAdListener(new AdListener() {
            // An interstitial can be shown only once per load, so a new one is requested each time
            // the user closes it. This lets showAd find a loaded ad at the next third click.
            @Override
            public void onAdClosed() {
                /* ---- Setup your ad request here ----*/
                AdRequest adRequest1 = new AdRequest.Builder().build();

                /* ---- Load Interstitial Ad ---- */
                interstitialAd.loadAd(adRequest1);
            }
        });

    }
    /**
     * Shows the interstitial only when a load has finished. Otherwise it just logs and returns, so
     * that third click passes without an ad and the counter moves on.
     */
    public void showAd() {
        /* ---- before show the ad check if it loaded ---- */
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("MainActivity", "The interstitial wasn't loaded yet.");
        }
    }

    /*----------------------- interstitial ads functions - end ---------------------*/


    /*----------------------- options menu functions - start --------------------------*/
    @Override
    public boolean onCreateOptionsMenu (Menu menu){

        // Inflates options_menu into the given menu; returning true lets the system display it.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate (R.menu.options_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        // Starts as true so the two handled items report the click as consumed; any other item
        // returns whatever the superclass returns.
        boolean result = true;

        switch (item.getItemId ()) {

            //-- If dislaimer item selected --//
            case R.id.disclaimer_item:
                showDisclaimer ();
                break;

            //-- If rate item selected --//
            case R.id.rate_item:
                rateApp ();
                break;

            default:
                /* ---- If we got here, the user's action was not recognized. ---- */

                result = super.onOptionsItemSelected (item);
        }

        return result;
    }

    private void showDisclaimer() {

        // MyAlertDialogStyle themes the dialog. The single OK button has a null listener, so
        // tapping it only dismisses the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);

        alertDialog.setTitle(getResources ().getString (R.string.dialog_disclaimer_title));

        alertDialog.setMessage(getResources().getString (R.string.dialog_disclaimer_text));
        alertDialog.setPositiveButton("OK", null);
        AlertDialog dialog = alertDialog.create();
        dialog.show();

        // The message TextView exists only after show() has built the dialog's views, so this
        // lookup must come after dialog.show(). setTextSize without a unit uses scaled pixels.
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTextSize(14); //-- Set size 14 not real pixels of text --//
    }

    private void rateApp() {

        // First tries the store app's market scheme. If no installed app handles it, startActivity
        // throws ActivityNotFoundException and the catch opens the same listing over http in a
        // browser. getPackageName supplies the listing id in both cases.
        try {

            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName()));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {

            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(rateIntent);
        }
    }


    /*----------------------- options menu functions - end --------------------------*/


    @Override
    public void onPause() {

        // Pauses the banner before the superclass pause runs.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner only after the activity itself has resumed, the reverse of the order
        // in onPause.
        super.onResume();

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {

        // Releases the banner's resources before the activity is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
