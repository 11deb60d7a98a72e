/*
 * Shows the disclaimer layout with a banner ad and an interstitial ad, and its back image behaves
 * like the system back button.
 */
package com.valsavik.allahname;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

public class DisclaimerActivity extends Activity {
    SharedPreferences sharedpreferences;
    RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_disclaimer);

        LoadAds.loadAdmob(this, findViewById(R.id.admoblaout));

        // The back image just calls onBackPressed, so it leaves the screen exactly as the system
        // back key does.
        findViewById(R.id.imgDisclamimerBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LoadAds.loadInterstitialAds(this);
    }
}
