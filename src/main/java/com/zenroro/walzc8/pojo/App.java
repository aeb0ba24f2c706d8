/*
 * Gson fills only these three Exposed fields, from the keys app_name, app_icon and app_link; a
 * missing key leaves its getter returning null.
 */
package com.zenroro.walzc8.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one app of the more apps list.
 */
public class App {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_icon")
    @Expose
    private String appIcon;
    @SerializedName("app_link")
    @Expose
    private String appLink;

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppLink() {
        return appLink;
    }

}
