/*
 * Opens the About and More apps screens from a running launcher's menu, and checks their banner,
 * timer, list and link. CountingInterstitial always reports itself loaded and counts show calls,
 * so the timer can be measured on the paused main looper.
 */
package com.zenroro.walzc8;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class MenuScreensTest extends AppTest {

    /**
     * Counts the shows that the timer asks for.
     */
    static class CountingInterstitial extends InterstitialAd {
        int shown;

        CountingInterstitial() {
            super(null);
        }

        @Override
        public boolean isLoaded() {
            // Always loaded, so the timer's check always shows the ad.
            return true;
        }

        @Override
        public void show() {
            shown++;
        }
    }

    private static <T extends MainActivity> T openFromMenu(MainActivity main, int item, Class<T> type) {
        shadowOf(main).clickMenuItem(item);
        return open(main, type);
    }

    @Test
    public void aboutShowsBannerAndFailedInterstitialRestartsTimerWithClickTime() throws Exception {
        MainActivity main = startApp();
        // An empty fullscreen id makes the interstitial fail to load, and a click_time of "5" sets
        // the delay of the timer that follows.
        MainActivity.fullscreen_id1 = "";
        MainActivity.click_time = "5";
        AboutUsActivity activity = openFromMenu(main, R.id.about, AboutUsActivity.class);
        assertEquals("About", activity.getTitle().toString());
        assertEquals(View.VISIBLE, activity.linearLayout.getVisibility());

        CountingInterstitial interstitial = new CountingInterstitial();
        // Running the queued work first lets the failure schedule its timer before the counting ad
        // is swapped in; starttimer reads the field only when the delay ends.
        ShadowLooper.idleMainLooper();
        activity.mInterstitialAd = interstitial;
        // After 4 of the 5 seconds nothing has shown, and the fifth second brings exactly one
        // show.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(0, interstitial.shown);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, interstitial.shown);

        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutHidesBannerWithEmptyIdOrNoConnection() throws Exception {
        MainActivity main = startApp();
        MainActivity.banner_id1 = "";
        // Both cases reuse the same launcher, whose menu starts a fresh About screen each time.
        assertEquals(View.GONE, openFromMenu(main, R.id.about, AboutUsActivity.class).linearLayout.getVisibility());

        MainActivity.banner_id1 = "banner";
        // A non-empty id still gives no banner while offline.
        disconnect();
        assertEquals(View.GONE, openFromMenu(main, R.id.about, AboutUsActivity.class).linearLayout.getVisibility());
    }

    @Test
    public void moreAppsListsAppsAndIconOpensLink() throws Exception {
        MoreAppActivity activity = openFromMenu(startApp(), R.id.more_apps, MoreAppActivity.class);
        RecyclerView list = activity.recyclerView;
        // The test server lists two apps, and their rows come from a request, so the test waits
        // for them.
        waitFor(() -> list.getChildCount() == 2);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sunset Walls", ((TextView) first.findViewById(R.id.appname)).getText().toString());

        first.findViewById(R.id.imageView).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apps.example/sunset-walls", view.getDataString());
    }
}
