package com.valsavik.allahname;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the app's ad loader: no ad service is rebuilt here, so no banner or interstitial
 * is ever shown and the banner holder stays empty.
 */
public class LoadAds {

    public static void loadAdmob(Activity activity, LinearLayout adHolder) {
    }

    public static void loadInterstitialAds(Activity activity) {
    }
}
