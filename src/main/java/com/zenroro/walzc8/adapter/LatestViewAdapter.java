/*
 * Binds a list of Content items into RecyclerView cards that show the image Glide loads from each
 * item's description, and reports taps back by adapter position. Rows whose position is a multiple
 * of five also get a freshly built banner AdView in their ad container. That view is stored in the
 * static MainActivity.mAdView, so each such bind replaces whatever view the field held. The
 * container is shown only when MainActivity reports a connection.
 */
package com.zenroro.walzc8.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenroro.walzc8.MainActivity;
import com.zenroro.walzc8.R;
import com.zenroro.walzc8.clicklistener.PositionViewClickListener;
import com.zenroro.walzc8.pojo.Content;

import java.util.ArrayList;
import java.util.List;

public class LatestViewAdapter extends RecyclerView.Adapter<LatestViewAdapter.ProjectViewHolder> {
    MainActivity latestActivity;
    /**
     * The initial empty list is replaced by the constructor argument, and the adapter reads that
     * same list on every bind and in getItemCount.
     */
    List<Content> contentList = new ArrayList<>();
    public PositionViewClickListener  positionViewClickListener;

    public LatestViewAdapter(List<Content> contentList, MainActivity latestActivity,  PositionViewClickListener positionViewClickListener) {
        this.contentList = contentList;
        this.latestActivity = latestActivity;
        this.positionViewClickListener=positionViewClickListener;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.latest_item_recyclerview, parent, false);

        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, int position) {

        final Content content = contentList.get(position);
        // every fifth item carries a banner ad
        if (position % 5 == 0) {
            MainActivity.mAdView = new AdView(latestActivity);
            MainActivity.mAdView.setAdSize(AdSize.BANNER);
            MainActivity.mAdView.setAdUnitId(MainActivity.banner_id1);
            // Clearing first keeps a recycled holder from stacking a second ad beside the one from
            // its earlier bind.
            holder.linearLayout.removeAllViews();
            holder.linearLayout.addView(MainActivity.mAdView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            MainActivity.mAdView.loadAd(adRequest);
            // The ad is requested even when offline; only the container's visibility depends on
            // the connection check.
            if (MainActivity.isInternetAvailable(latestActivity)) {
                holder.linearLayout.setVisibility(View.VISIBLE);
            } else {
                holder.linearLayout.setVisibility(View.GONE);
            }
        } else {
            // A recycled holder may come from an ad row, so non-ad rows must hide the container
            // explicitly; for example, position 7 gives 7 % 5 = 2 and lands here.
            holder.linearLayout.setVisibility(View.GONE);
        }
        Glide.with(latestActivity).load(content.getDescription()).into(holder.imageView);
        Log.d("url", content.getDescription());

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at bind, so it follows any
                // moves made since; it can be RecyclerView.NO_POSITION if the row is being
                // removed.
                positionViewClickListener.ImageViewListClicked(holder.getAdapterPosition());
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
        LinearLayout linearLayout;
        public ProjectViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            card_view = itemView.findViewById(R.id.card_view);
            linearLayout = itemView.findViewById(R.id.adView);

        }

    }

}
