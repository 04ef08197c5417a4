/*
 * Gson model of float values keyed by ad source and format (banner, ChaPing, info), plus an
 * isPolling flag. Keys missing from the JSON leave their fields at 0f or false.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckpoinDialogConfig implements Serializable {

    @SerializedName("pangolintBanner")
    public float pangolintBanner;

    @SerializedName("pangolintChaPing")
    public float pangolintChaPing;

    @SerializedName("tencentBanner")
    public float tencentBanner;

    @SerializedName("tencentChaPing")
    public float tencentChaPing;

    @SerializedName("tuiAChaPing")
    public float tuiAChaPing;


    @SerializedName("pangolintInfo")
    public float pangolintInfo;

    @SerializedName("isPolling")
    public boolean isPolling;
}
