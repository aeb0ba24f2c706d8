/*
 * Shows the apps from the more-apps request in a vertical list, and opens a tapped icon's link
 * with ACTION_VIEW. It runs MainActivity.onCreate only to load the rewarded ad, then sets up its
 * own layout and makes its own request.
 */
package com.zenroro.walzc8;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.zenroro.walzc8.adapter.MoreAppRecyclerViewAdapter;
import com.zenroro.walzc8.clicklistener.ImageViewClickListener;
import com.zenroro.walzc8.pojo.ExampleApp;
import com.zenroro.walzc8.utils.ApiHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the maker's other apps; tapping an icon opens the app's link.
 */
public class MoreAppActivity extends MainActivity implements ImageViewClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass returns after loading the rewarded ad, because this class is not
        // MainActivity itself, so no launcher layout or list request happens.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapp);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (isInternetAvailable(this)) {
            ApiHandler.getApiService(BASE_URL).getMoreApp(APP_ID).enqueue(new Callback<ExampleApp>() {
                @Override
                public void onResponse(Call<ExampleApp> call, Response<ExampleApp> response) {
                    // A non-200 reply or a failure leaves the list without an adapter and shows
                    // nothing.
                    if (response.code() == 200) {
                        recyclerView.setAdapter(new MoreAppRecyclerViewAdapter(response.body().getContent(), MoreAppActivity.this, MoreAppActivity.this));
                    }
                }

                @Override
                public void onFailure(Call<ExampleApp> call, Throwable t) {

                }
            });
        } else {
            showNoInternetDialog();
        }
    }

    @Override
    public void ImageViewListClicked(String link) {
        // When no app can view the link, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
