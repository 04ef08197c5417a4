/*
 * Describes one ad as JSON-mapped strings: the activity URL, image URL, extra title and
 * description, and two URLs for reporting a click and an exposure.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TuiAAdInfo implements Serializable {
    @SerializedName("activityUrl")
    public String activityUrl;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("extTitle")
    public String extTitle;
    @SerializedName("extDesc")
    public String extDesc;
    @SerializedName("reportClickUrl")
    public String reportClickUrl;
    @SerializedName("reportExposureUrl")
    public String reportExposureUrl;
}
