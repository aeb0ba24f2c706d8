/*
 * Drives the full-screen pager as a user would. Each test taps a thumbnail in the launcher's grid,
 * opens the activity the launcher started, waits until the page at that position is bound and then
 * presses buttons on the current page. The tests cover paging, save, share, the offline path and a
 * failed download, and they share AppTest's static server.
 */
package com.zenroro.walzc8;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zenroro.walzc8.pojo.Content;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FullscreenLatestActivityTest extends AppTest {

    /**
     * Taps the thumbnail at pos in the launcher's grid and opens the pager it starts.
     */
    private static FullscreenLatestActivity openPager(int pos) throws Exception {
        // startApp waits only until the grid has rows, so pos must be a row that is already on
        // screen.
        MainActivity main = startApp();
        ((RecyclerView) main.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(pos)
                .itemView.findViewById(R.id.imageView).performClick();
        FullscreenLatestActivity activity = open(main, FullscreenLatestActivity.class);
        // The pager fills its list from a request, so its page at pos appears only some loops
        // later.
        waitFor(() -> page(activity, pos) != null);
        return activity;
    }

    /**
     * Returns null while no page is bound at pos, which lets waitFor poll on it.
     */
    private static View page(FullscreenLatestActivity activity, int pos) {
        RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(pos);
        return holder == null ? null : holder.itemView;
    }

    private static void press(FullscreenLatestActivity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            // Each press looks up the current page again, so after a move the next press hits the
            // new page.
            page(activity, activity.recyclerView.getCurrentPosition()).findViewById(id).performClick();
        }
    }

    @Test
    public void pagerOpensAtPosButtonsMoveOnePageAndBackReturnsToMain() throws Exception {
        FullscreenLatestActivity activity = openPager(2);
        RecyclerViewPager pager = activity.recyclerView;
        assertEquals(2, pager.getCurrentPosition());
        // a page hidden for a non-image item shows again when rebound to an image
        RecyclerView.ViewHolder holder = pager.findViewHolderForAdapterPosition(2);
        // The list holds six items, 0 to 5, so the added video sits at index 6. Binding the holder
        // there hides it, binding it back to 2 must show it again, and removing the extra item
        // restores the list for the steps below.
        activity.contentList.add(new Gson().fromJson("{\"content_type\": \"video\", \"description\": \"\"}", Content.class));
        pager.getAdapter().bindViewHolder(holder, 6);
        pager.getAdapter().bindViewHolder(holder, 2);
        activity.contentList.remove(6);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
        press(activity, R.id.downbtn, 1);
        waitFor(() -> pager.getCurrentPosition() == 3);
        press(activity, R.id.upbtn, 1);
        waitFor(() -> pager.getCurrentPosition() == 2);

        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveShowsInterstitialThenRewardedThenDownloadsIntoLove() throws Exception {
        FullscreenLatestActivity activity = openPager(0);
        assertTrue(activity.mInterstitialAd.isLoaded() && activity.mRewardedVideoAd.isLoaded());
        // The first press shows the interstitial, the second shows the rewarded ad, and only the
        // third downloads.
        press(activity, R.id.save, 1);
        assertFalse(activity.mInterstitialAd.isLoaded());
        assertTrue(activity.mRewardedVideoAd.isLoaded());
        press(activity, R.id.save, 1);
        assertFalse(activity.mRewardedVideoAd.isLoaded());

        press(activity, R.id.save, 1);
        waitFor(() -> "DownLoad Complete".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "love").listFiles();
        // Expects one file in the love folder, named ic_launcher plus digits, and byte for byte
        // the same as the image the test server sends.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("ic_launcher\\d+\\.png"));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/images/red.png")), Files.readAllBytes(saved[0].toPath()));
        // The first broadcast must be the media scan for the saved file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void shareDownloadsIntoLoveShareAndOpensChooserWithProviderUri() throws Exception {
        FullscreenLatestActivity activity = openPager(1);
        press(activity, R.id.share, 1);
        // Sharing downloads the file first, so the chooser starts only after the file arrives.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's authority is the package name, and its path ends in the name of the single
        // file saved under .loveShare.
        assertEquals("com.zenroro.walzc8", uri.getAuthority());
        File[] shared = new File(Environment.getExternalStorageDirectory(), ".loveShare").listFiles();
        assertEquals(1, shared.length);
        assertTrue(uri.getPath().endsWith(shared[0].getName()));
    }

    @Test
    public void withoutConnectionPagerShowsDialogAndSaveToastsNoInternet() throws Exception {
        FullscreenLatestActivity activity = openPager(0);
        // The connection is dropped after the pager has loaded; three presses, as in the save
        // test, must end in the no-connection toast.
        disconnect();
        press(activity, R.id.save, 3);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());

        // Built without an intent while offline, the pager shows the dialog and its list stays
        // empty.
        FullscreenLatestActivity offline = Robolectric.buildActivity(FullscreenLatestActivity.class).setup().get();
        assertOfflineDialogAndNoList(offline.recyclerView);
    }

    @Test
    public void failedDownloadToastsServerError() throws Exception {
        FullscreenLatestActivity activity = openPager(0);
        // Stopping the server at once makes the download fail, which must reach the
        // slow-or-server-error toast.
        server.stop(0);
        try {
            press(activity, R.id.save, 3);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Internet Connection is slow or server error !! Try after some time", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restarts the shared server so that later tests still find it running.
            startServer();
        }
    }
}
