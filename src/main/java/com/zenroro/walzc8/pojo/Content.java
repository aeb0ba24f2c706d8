package com.zenroro.walzc8.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one wallpaper; the description holds the image URL.
 */
public class Content {

    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the response has no content_type, as Gson leaves missing fields unset.
     */
    @SerializedName("content_type")
    @Expose
    private String contentType;

    public String getDescription() {
        return description;
    }

    public String getContentType() {
        return contentType;
    }

}
