/*
 * Starts the launcher with native graphics so that drawing gives real pixels, and waits until the
 * grid has rows and every visible thumbnail has an image. It then prints the counts and the banner
 * id and writes the whole window as a PNG; the target folder must already exist.
 */
package com.zenroro.walzc8;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the launcher against the stand-in server, prints what its
 * grid shows and saves the screen to target/start.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Waiting for the thumbnails as well keeps the saved screen from showing empty cells.
        waitFor(() -> grid.getChildCount() > 0 && thumbnailsLoaded(grid));
        System.out.println("MainActivity shows " + grid.getAdapter().getItemCount() + " wallpapers, "
                + grid.getChildCount() + " on screen; banner_id1=" + MainActivity.banner_id1);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start.png");
    }

    private static boolean thumbnailsLoaded(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A cell with no drawable yet has not had its image set.
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.imageView)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }
}
