/*
 * Holds a version check result from JSON: a mandatory flag, the download URL, the version string
 * and descriptive content text.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionApkInfo implements Serializable {
    @SerializedName("isMandatory")
    public boolean isMandatory;
    @SerializedName("downloadUrl")
    public String downloadUrl;
    @SerializedName("version")
    public String version;
    @SerializedName("content")
    public String content;
}
