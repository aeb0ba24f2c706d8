/*
 * Gson maps one JSON ad entry onto this holder, reading the keys admob_id, ad_key, ad_value and
 * ad_type into the four fields, which the getters and setters expose unchanged.
 */
package com.zenroro.walzc8.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Admob {

    /**
     * The SerializedName strings, not the field names, must match the JSON; a key missing from the
     * JSON leaves its field null.
     */
    @SerializedName("admob_id")
    @Expose
    private Integer admobId;
    @SerializedName("ad_key")
    @Expose
    private String adKey;
    @SerializedName("ad_value")
    @Expose
    private String adValue;
    @SerializedName("ad_type")
    @Expose
    private String adType;
    public Integer getAdmobId() {
        return admobId;
    }

    public void setAdmobId(Integer admobId) {
        this.admobId = admobId;
    }



    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getAdValue() {
        return adValue;
    }

    public void setAdValue(String adValue) {
        this.adValue = adValue;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

}
