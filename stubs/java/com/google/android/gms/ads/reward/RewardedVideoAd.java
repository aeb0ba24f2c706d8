// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a rewarded video that loads and
// shows as the stand-in interstitial does.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * No reward is ever reported here, unlike the real rewarded video.
 */
public class RewardedVideoAd extends InterstitialAd {

    public RewardedVideoAd(Context context) {
        super(context);
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        setAdUnitId(adUnitId);
        loadAd(adRequest);
    }
}
