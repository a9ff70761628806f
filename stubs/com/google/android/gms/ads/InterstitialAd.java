// Stand-in for AdMob's InterstitialAd (no registry serves AdMob): it fetches no ad. One that has a
// unit id and was asked to load counts as loaded; show() uses it up and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = adUnitId != null;
        Log.d("InterstitialAd", "interstitial loadAd, loaded: " + loaded);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.d("InterstitialAd", "interstitial shown, closing");
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
