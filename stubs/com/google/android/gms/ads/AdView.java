// Stand-in for AdMob's banner view (no registry serves AdMob): it loads no ads, it only logs
// each call so that a user and a test can follow the banner through the activity's life.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.d("AdView", "banner loadAd");
    }

    public void pause() {
        Log.d("AdView", "banner pause");
    }

    public void resume() {
        Log.d("AdView", "banner resume");
    }

    public void destroy() {
        Log.d("AdView", "banner destroy");
    }
}
