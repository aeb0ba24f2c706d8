/*
 * Gson fills this holder from a JSON object: three string settings plus an admob array, each
 * element decoded through the Admob mapping.
 */
package com.zenroro.walzc8.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentAdmob {

    @SerializedName("code_timer")
    @Expose
    private String codeTimer;

    /**
     * Counts and times arrive as strings, so callers must parse them and handle null when the key
     * is absent.
     */
    @SerializedName("click_count")
    @Expose
    private String clickCount;

    @SerializedName("click_time")
    @Expose
    private String clickTime;

    /**
     * Stays null, not empty, when the JSON has no admob key, so iterate only after a null check.
     */
    @SerializedName("admob")
    @Expose
    private List<Admob> admob = null;

    public String getCodeTimer() {
        return codeTimer;
    }

    public void setCodeTimer(String codeTimer) {
        this.codeTimer = codeTimer;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public String getClickTime() {
        return clickTime;
    }

    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }

    public List<Admob> getAdmob() {
        return admob;
    }

    public void setAdmob(List<Admob> admob) {
        this.admob = admob;
    }

}
