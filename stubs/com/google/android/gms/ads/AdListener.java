// Stand-in for AdMob's AdListener (no registry serves AdMob): the callback InterstitialAd calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
