/*
 * Shows a list of App entries as cards with a Glide-loaded icon and a name, and hands the tapped
 * app's link string to the ImageViewClickListener given to the constructor. Each bind installs a
 * fresh click listener that closes over the App at that position, so a recycled holder reports the
 * entry it was last bound to.
 */
package com.zenroro.walzc8.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenroro.walzc8.MoreAppActivity;
import com.zenroro.walzc8.R;
import com.zenroro.walzc8.clicklistener.ImageViewClickListener;
import com.zenroro.walzc8.pojo.App;

import java.util.ArrayList;
import java.util.List;

public class MoreAppRecyclerViewAdapter extends RecyclerView.Adapter<MoreAppRecyclerViewAdapter.ProjectViewHolder> {

    MoreAppActivity activity;
    List<App> appList = new ArrayList<>();
    public ImageViewClickListener imageViewClickListener;
    public MoreAppRecyclerViewAdapter(List<App> appList, MoreAppActivity activity, ImageViewClickListener imageViewClickListener) {
        this.appList = appList;
        this.activity = activity;
        this.imageViewClickListener = imageViewClickListener;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_moreapp, parent, false);

        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, int position) {

        final App app = appList.get(position);
        // The icon comes from getAppIcon, while the logged value and the click payload are the
        // link, a different field of App.
        Glide.with(activity).load(app.getAppIcon()).into(holder.imageView);
        Log.d("url", app.getAppLink());
        holder.appname.setText(app.getAppName());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is taken from the captured App, not from the holder's position, so no
                // position lookup happens at tap time.
                imageViewClickListener.ImageViewListClicked(app.getAppLink());
            }
        });
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    /**
     * Caches the views from item_moreapp once per inflated row, so binding does no findViewById.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView appname;
        CardView card_view;
        public ProjectViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            appname = itemView.findViewById(R.id.appname);
            card_view = itemView.findViewById(R.id.card_view);

        }

    }
}
