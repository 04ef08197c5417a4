/*
 * Holds an update prompt read from JSON: the download URL, whether the update is mandatory, and
 * its content text.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    @SerializedName("downLoadUrl")
    public String downLoadUrl;
    @SerializedName("isMandatoryUpdate")
    public boolean isMandatoryUpdate;
    @SerializedName("content")
    public String content;
}
