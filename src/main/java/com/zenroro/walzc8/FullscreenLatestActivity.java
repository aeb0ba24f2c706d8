/*
 * Shows content items from a remote API in a horizontal pager and opens it at the position passed
 * in the "pos" extra. onCreate sets up the banner and interstitial first, then the pager, then
 * starts the request. Only a 200 response fills the pager, by replacing contentList and building a
 * new SliderRecyclerViewAdapter. This activity is passed to the adapter as both click listeners.
 * Position clicks scroll the pager. Count events show the interstitial for status 1 or the
 * inherited rewarded video for status 2, but only if that ad has loaded.
 */
package com.zenroro.walzc8;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.zenroro.walzc8.adapter.SliderRecyclerViewAdapter;
import com.zenroro.walzc8.clicklistener.CountViewClickListener;
import com.zenroro.walzc8.clicklistener.PositionViewClickListener;
import com.zenroro.walzc8.pojo.Content;
import com.zenroro.walzc8.pojo.Example;
import com.zenroro.walzc8.utils.ApiHandler;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullscreenLatestActivity extends MainActivity implements PositionViewClickListener,CountViewClickListener {


    RecyclerViewPager recyclerView;

    SliderRecyclerViewAdapter recyclerViewAdapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;

    List<Content> contentList = new ArrayList<>();

    /**
     * Stays 0 when the intent has no extras. It is read only after the response arrives, so it is
     * always set before it is used.
     */
    int startPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreenslider);

        initadview2();
        initview_latestactivity();

    }

    public void initview_latestactivity()
    {
        //intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            startPosition = extras.getInt("pos");
        }

        //view
        recyclerView = findViewById(R.id.recycler_view);
        // A staggered grid with one span and horizontal orientation lays all items in a single row
        // that the pager swipes sideways.
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        //api
        loadContentList();
    }


    public void initadview2()
    {
        //admob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(banner_id1);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        if(isInternetAvailable(this) && !banner_id1.equals("")) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        //admob interstitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(fullscreen_id2);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
                starttimer(Integer.valueOf(click_time));
                // The inherited count is reset to 0 whenever the interstitial fails or is closed,
                // as well as restarting the timer.
                count = 0;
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
                count = 0;
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });
    }


    private Map<String, String> passParameter() {
        Map<String, String> param = new HashMap<>();
        // The request always carries this single fixed app_id and no other filter.
        param.put("app_id", "337");
        Log.e("Map", param.toString());
        return param;
    }

    private void loadContentList() {
        if (isInternetAvailable(this)) {
            ApiHandler.getApiService("http://wallpapers.example/general_app/api/").getAppContentList(passParameter()).enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    Log.e("Response :", "" + response.message());

                    // Only status 200 is handled. Any other code, like onFailure, leaves the pager
                    // without an adapter.
                    if (response.code() == 200) {
                        if (contentList.size() > 0) {
                            contentList.clear();
                        }
                        // The list is replaced by the response content, and a new adapter is built
                        // on each successful load.
                        contentList = response.body().getContent();
                        recyclerViewAdapter = new SliderRecyclerViewAdapter(contentList, FullscreenLatestActivity.this, FullscreenLatestActivity.this, FullscreenLatestActivity.this);
                        recyclerView.setAdapter(recyclerViewAdapter);

                         // Scrolling must come after setAdapter, because the pager has no
                         // positions before that. For example, pos 5 opens on the sixth item.
                         recyclerView.scrollToPosition(startPosition);

                    }

                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {

                }
            });
        }
        else
        {
            // When offline, no request is made and the pager stays empty behind the dialog.
            AlertDialog.Builder dialog = new AlertDialog.Builder(FullscreenLatestActivity.this);
            dialog.setMessage("Check your Internet Connectivity");
            dialog.show();
        }
    }


    @Override
    public void onBackPressed() {
        startActivity(new Intent(FullscreenLatestActivity.this, MainActivity.class));
        finish();


    }

    @Override
    public void ImageViewListClicked(int pos) {
        // The adapter reports a position, and the pager jumps to it without animation.
        recyclerView.scrollToPosition(pos);
    }

    @Override
    public void CountViewListClicked(int status) {
        // Values other than 1 and 2 do nothing. An ad that has not loaded yet is skipped silently
        // rather than queued.
        if (status == 1) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        if (status == 2) {
            if (mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
            }
        }
    }
}
