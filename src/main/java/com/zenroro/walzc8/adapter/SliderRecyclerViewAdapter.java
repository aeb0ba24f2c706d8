/*
 * Drives a paged full-screen viewer over Content items: each page shows its image when the item's
 * type is "image", and offers save, share and up/down buttons. Save and share both fetch the
 * item's description URL with AndroidNetworking into external storage. Save is gated by a press
 * counter held on the adapter, so every page shares it, and it finishes by asking the media
 * scanner to index the file. Share hands the downloaded file to a chooser through a FileProvider
 * URI. Up and down only report the neighbouring index to the PositionViewClickListener.
 */
package com.zenroro.walzc8.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.bumptech.glide.Glide;
import com.zenroro.walzc8.FullscreenLatestActivity;
import com.zenroro.walzc8.R;
import com.zenroro.walzc8.clicklistener.CountViewClickListener;
import com.zenroro.walzc8.clicklistener.PositionViewClickListener;
import com.zenroro.walzc8.pojo.Content;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SliderRecyclerViewAdapter extends RecyclerView.Adapter<SliderRecyclerViewAdapter.ProjectViewHolder> {
    FullscreenLatestActivity activity;
    List<Content> contentList = new ArrayList<>();
    public PositionViewClickListener positionViewClickListener;
    public CountViewClickListener countViewClickListener;
    /**
     * Adapter-wide press counter for the save button; every holder's listener increments this one
     * field, so presses on different pages add up toward the same count.
     */
    int count = 0;

    public SliderRecyclerViewAdapter(List<Content> contentList, FullscreenLatestActivity activity, PositionViewClickListener positionViewClickListener, CountViewClickListener countViewClickListener) {
        this.contentList = contentList;
        this.activity = activity;
        this.positionViewClickListener = positionViewClickListener;
        this.countViewClickListener = countViewClickListener;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fullscreenimage, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, int position) {

        final Content content = contentList.get(position);
        // Only an exact, case-sensitive match on "image" shows the card; every other type hides
        // it.
        if (content.getContentType().equals("image")) {
            holder.card_view.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(content.getDescription()).into(holder.imageView);
            Log.d("url", content.getDescription());
        } else {
            holder.card_view.setVisibility(View.GONE);
        }
        holder.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the download only starts on every third press; other presses are reported to the listener
                count++;
                // Trace: presses one and two report counts 1 and 2 to the listener. The third
                // press reaches here and resets count to 0 whether or not the download can start,
                // so the cycle begins again with the fourth press.
                if (count == 3) {
                    if (isInternetAvailable(activity)) {
                        count = 0;
                        String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/love";
                        // A millisecond timestamp in the name gives each save a new file instead
                        // of overwriting the previous one.
                        String fileName = "ic_launcher" + System.currentTimeMillis() + ".png";
                        // Built from the same folder and name handed to the download below, so the
                        // completion callback can locate the finished file.
                        final File file = new File(downloadPath, fileName);
                        AndroidNetworking.download(content.getDescription(), downloadPath, fileName)
                                .build()
                                .startDownload(new DownloadListener() {
                                    @Override
                                    public void onDownloadComplete() {
                                        // Scanning the new file makes it appear in gallery apps
                                        // without waiting for a full media rescan.
                                        refreshGallery(file.getAbsolutePath(), activity);
                                        Toast.makeText(activity, "DownLoad Complete", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        Toast.makeText(activity, "Internet Connection is slow or server error !! Try after some time", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {
                        count = 0;
                        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    countViewClickListener.CountViewListClicked(count);
                }
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInternetAvailable(activity)) {
                    // Share copies go to a dot-prefixed folder, separate from saved images, and
                    // every share downloads afresh under its own timestamped name.
                    String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.loveShare";
                    String fileName = "ic_launcher" + System.currentTimeMillis() + ".png";
                    final File file = new File(downloadPath, fileName);
                    AndroidNetworking.download(content.getDescription(), downloadPath, fileName)
                            .build()
                            .startDownload(new DownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    // The authority passed is the package name, so the app's
                                    // FileProvider must be registered under that authority with a
                                    // path covering the share folder, or getUriForFile throws
                                    // IllegalArgumentException.
                                    Uri tmpUri = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                                    share.setType("image/*");
                                    share.putExtra(Intent.EXTRA_STREAM, tmpUri);
                                    // The chooser lets the user pick the receiving app each time
                                    // rather than using a remembered default.
                                    activity.startActivity(Intent.createChooser(share, "Share Image Using"));
                                }

                                @Override
                                public void onError(ANError anError) {
                                    Toast.makeText(activity, "Internet Connection is slow or server error !! Try after some time", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Reports the index one above the current page, read at tap time; it is not
                    // clamped here, so page 0 sends -1.
                    positionViewClickListener.ImageViewListClicked(holder.getAdapterPosition()-1);

            }
        });
        holder.down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Likewise not clamped: on the last page of n items this sends n.
                    positionViewClickListener.ImageViewListClicked(holder.getAdapterPosition()+1);

            }
        });


    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        CardView card_view;
        Button save, share, up, down;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            card_view = itemView.findViewById(R.id.card_view);
            save = itemView.findViewById(R.id.save);
            share = itemView.findViewById(R.id.share);
           up=itemView.findViewById(R.id.upbtn);
           down=itemView.findViewById(R.id.downbtn);
        }
    }


    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; the null test comes first, so the later calls are skipped when there is no active
     * network.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }

    private static void refreshGallery(String filepath, Context context) {
        // Broadcasts a media-scanner request for the file's path so the system indexes the new
        // image.
        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        i.setData(Uri.fromFile(new File(filepath)));
        context.sendBroadcast(i);
    }

}
