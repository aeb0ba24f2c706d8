package com.zenroro.walzc8.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the ad settings response.
 */
public class ExampleAdmob {

    /**
     * Null when the response has no content; MainActivity then keeps its defaults.
     */
    @SerializedName("content")
    @Expose
    private ContentAdmob content;

    public ContentAdmob getContent() {
        return content;
    }

}
