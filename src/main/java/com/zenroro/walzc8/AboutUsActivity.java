/*
 * Shows the about screen and fills its ad container with a banner, then prepares an interstitial
 * ad for later use. The ad views, ad unit ids and timer helper are inherited from MainActivity and
 * used here as they stand. When an interstitial fails to load or is closed, starttimer is
 * restarted with click_time, and a closed one is reloaded so a fresh ad is ready.
 */
package com.zenroro.walzc8;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AboutUsActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);

        //admob
        initadview1();

    }


    public void initadview1() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(banner_id1);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //admob interstitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(fullscreen_id1);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load still restarts the timer, so timing continues even without an ad
                // to show.
                starttimer(Integer.valueOf(click_time));

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                starttimer(Integer.valueOf(click_time));
                // A shown interstitial cannot be shown again, so a new request is made right after
                // closing.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });

        // The banner is always requested, but its container only appears when the device is online
        // and a banner id is set; otherwise it is collapsed with GONE.
        if(isInternetAvailable(this) && !banner_id1.equals("")) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

    }


    @Override
    public void onBackPressed() {
        // Back opens MainActivity again and finishes this screen rather than returning to the
        // previous one on the stack.
        startActivity(new Intent(AboutUsActivity.this, MainActivity.class));
        finish();
    }
}
