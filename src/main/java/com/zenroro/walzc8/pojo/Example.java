/*
 * Holds the wallpaper list; content stays null when the JSON has no content key, and MainActivity
 * passes it as is to LatestViewAdapter.
 */
package com.zenroro.walzc8.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the wallpaper list response.
 */
public class Example {

    @SerializedName("content")
    @Expose
    private List<Content> content = null;

    public List<Content> getContent() {
        return content;
    }

}
