/*
 * Checks the launcher: its grid of served wallpapers with a banner in the first row, the tap that
 * opens the pager, the settings that fill the static ad ids and click time, and the offline
 * dialog.
 */
package com.zenroro.walzc8;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void gridShowsListedWallpapersWithBannerSlotsAndTapOpensPager() throws Exception {
        MainActivity activity = startApp();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adView).getVisibility());
        // Only the first row holds a banner; the second hides its ad slot.
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.adView).getVisibility());
        // a row rebound at a banner position, as after scrolling, still holds one banner
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        // Rebinding the same row must not add a second banner to its ad slot.
        grid.getAdapter().bindViewHolder(first, 0);
        assertEquals(1, ((ViewGroup) first.itemView.findViewById(R.id.adView)).getChildCount());

        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenLatestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("pos", -1));
    }

    @Test
    public void settingsFillAdIdsAndClickTime() throws Exception {
        // The ids and the click time are static and outlive earlier tests, so they are reset to
        // their defaults first; the values below must then come from this run's settings.
        MainActivity.banner_id1 = MainActivity.fullscreen_id1 = MainActivity.fullscreen_id2 = "";
        MainActivity.click_time = "30";
        startApp();
        assertEquals("ca-app-pub-0000000000000000/1000000001", MainActivity.banner_id1);
        assertEquals("ca-app-pub-0000000000000000/2000000001", MainActivity.fullscreen_id1);
        assertEquals("ca-app-pub-0000000000000000/2000000002", MainActivity.fullscreen_id2);
        // The served "20" replaces the default "30".
        assertEquals("20", MainActivity.click_time);
    }

    @Test
    public void noConnectionShowsDialogAndMakesNoRequest() throws Exception {
        // Disconnecting before the activity is built sends onCreate down the offline branch.
        disconnect();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertOfflineDialogAndNoList(activity.findViewById(R.id.recycler_view));
    }
}
