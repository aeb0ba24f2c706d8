package com.zenroro.walzc8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import stub.WallpaperServer;

/**
 * Runs the app under Robolectric against the stand-in wallpaper server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by every test of a subclass; the failed download test stops it and starts a new one.
     */
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = WallpaperServer.start();
    }

    /**
     * Starts the launcher and waits until its grid shows the list.
     */
    static MainActivity startApp() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Network answers are posted to the main looper, which only runs when idled, so the test
        // waits.
        waitFor(() -> grid.getChildCount() > 0);
        return activity;
    }

    /**
     * Starts the activity that the given activity started last.
     */
    static <T extends MainActivity> T open(MainActivity from, Class<T> type) {
        // This takes the intent off the queue, so each open needs a fresh start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void disconnect() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The offline tests rely on this to make the connection check fail.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * Checks that a screen opened without a connection shows the dialog and, given time for a
     * response to arrive, has made no request that fills its list.
     */
    static void assertOfflineDialogAndNoList(RecyclerView list) throws InterruptedException {
        assertEquals("Check your Internet Connectivity",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Gives a stray request 300 ms to answer before the looper is run.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list.getAdapter());
    }

    /**
     * Runs the main looper until the condition holds, as the app's network callbacks arrive.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 tries of 20 ms give about ten seconds before the timeout.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
