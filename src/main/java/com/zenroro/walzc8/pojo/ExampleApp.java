package com.zenroro.walzc8.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the more apps response.
 */
public class ExampleApp {

    /**
     * Null when the response has no content key.
     */
    @SerializedName("content")
    @Expose
    private List<App> content = null;

    public List<App> getContent() {
        return content;
    }

}
