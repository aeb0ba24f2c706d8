/*
 * Loads the ad settings from the web service into static fields, then loads the wallpaper list
 * into a two-column staggered grid, and opens the full-screen pager at a tapped thumbnail's
 * position. The list request starts only after the settings call ends, whether it succeeded or
 * failed, so readSettings has run before the grid's adapter is built. Screens that extend this
 * class run only the rewarded-ad part of onCreate, and they share the static ids, the views and
 * starttimer.
 */
package com.zenroro.walzc8;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.zenroro.walzc8.adapter.LatestViewAdapter;
import com.zenroro.walzc8.adapter.SliderRecyclerViewAdapter;
import com.zenroro.walzc8.clicklistener.PositionViewClickListener;
import com.zenroro.walzc8.pojo.Admob;
import com.zenroro.walzc8.pojo.ContentAdmob;
import com.zenroro.walzc8.pojo.Example;
import com.zenroro.walzc8.pojo.ExampleAdmob;
import com.zenroro.walzc8.utils.ApiHandler;

import java.util.Collections;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: fetches the ad settings, then shows the wallpapers in a grid. The screens that extend
 * it share its ad ids, views, timer and connection check.
 */
public class MainActivity extends AppCompatActivity implements PositionViewClickListener {

    static final String BASE_URL = "http://wallpapers.example/general_app/api/";
    static final Map<String, String> APP_ID = Collections.singletonMap("app_id", "337");

    public static AdView mAdView;
    /**
     * Filled from the settings; an empty id fails to load, and click_time is in seconds.
     */
    public static String banner_id1 = "";
    public static String fullscreen_id1 = "";
    public static String fullscreen_id2 = "";
    /**
     * Stays at "30" until a settings response carries a click time, and keeps any earlier value
     * when a later response has none.
     */
    public static String click_time = "30";

    LinearLayout linearLayout;
    InterstitialAd mInterstitialAd;
    RewardedVideoAd mRewardedVideoAd;
    int count;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // On a first launch this runs before the settings arrive, so fullscreen_id2 is still the
        // empty default.
        mRewardedVideoAd.loadAd(fullscreen_id2, new AdRequest.Builder().build());
        // The screens that extend this one set their own layout and make their own requests.
        if (getClass() != MainActivity.class) {
            return;
        }
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Offline, only the dialog appears: no request is made and the grid gets no adapter.
        if (isInternetAvailable(this)) {
            ApiHandler.getApiService(BASE_URL).getGeneralSetting(APP_ID).enqueue(new Callback<ExampleAdmob>() {
                @Override
                public void onResponse(Call<ExampleAdmob> call, Response<ExampleAdmob> response) {
                    // Any code other than 200, or a body without content, leaves the ad ids and
                    // the click time as they were.
                    if (response.code() == 200 && response.body().getContent() != null) {
                        readSettings(response.body().getContent());
                    }
                    // Loading the list here, after readSettings, puts the ids in place before the
                    // grid's adapter is built.
                    loadList();
                }

                @Override
                public void onFailure(Call<ExampleAdmob> call, Throwable t) {
                    // A failed settings call still shows the list, using the ids from earlier or
                    // their empty defaults.
                    loadList();
                }
            });
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Copies the settings into the shared static fields. Entries match by key and unknown keys are
     * ignored. A null value clears an id to "", and with a repeated key the last entry wins, so
     * [banner_id1="a", banner_id1=null] leaves banner_id1 empty.
     */
    private static void readSettings(ContentAdmob content) {
        if (content.getClickTime() != null) {
            click_time = content.getClickTime();
        }
        if (content.getAdmob() == null) {
            return;
        }
        for (Admob admob : content.getAdmob()) {
            String value = admob.getAdValue() == null ? "" : admob.getAdValue();
            if ("banner_id1".equals(admob.getAdKey())) {
                banner_id1 = value;
            } else if ("fullscreen_id1".equals(admob.getAdKey())) {
                fullscreen_id1 = value;
            } else if ("fullscreen_id2".equals(admob.getAdKey())) {
                fullscreen_id2 = value;
            }
        }
    }

    private void loadList() {
        ApiHandler.getApiService(BASE_URL).getAppContentList(APP_ID).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                // A non-200 reply, or a failure below, leaves the grid without an adapter and
                // shows no message.
                if (response.code() == 200) {
                    // Taps on a thumbnail come back to ImageViewListClicked with the item's
                    // position.
                    recyclerView.setAdapter(new LatestViewAdapter(response.body().getContent(), MainActivity.this, MainActivity.this));
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {

            }
        });
    }

    void showNoInternetDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Check your Internet Connectivity");
        dialog.show();
    }

    public static boolean isInternetAvailable(Context context) {
        return SliderRecyclerViewAdapter.isInternetAvailable(context);
    }

    /**
     * Shows the interstitial, if one is loaded, once the given number of seconds has passed.
     */
    public void starttimer(int seconds) {
        // new Handler() binds to the calling thread's looper, so call this on the main thread.
        // mInterstitialAd is read when the delay ends, not when the timer is set. starttimer(5)
        // waits 5 × 1000 = 5000 ms, and the long literal keeps the product from overflowing int.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An interstitial that has not loaded yet is skipped, and this timer does not post
                // itself again.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }, seconds * 1000L);
    }

    @Override
    public void ImageViewListClicked(int pos) {
        // The pager reads "pos" and opens at that page.
        startActivity(new Intent(this, FullscreenLatestActivity.class).putExtra("pos", pos));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (item.getItemId() == R.id.more_apps) {
            startActivity(new Intent(this, MoreAppActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
