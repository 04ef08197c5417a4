/*
 * Gson-mapped update check reply: an isNeedUpdate flag plus apkInfo describing the version, each
 * read from a JSON key of the same name.
 */
package com.dorrevik.cooler.net.resp;

import com.google.gson.annotations.SerializedName;
import com.dorrevik.cooler.data.entity.VersionApkInfo;

import java.io.Serializable;

public class CheckVersionInfoResp implements Serializable {

    @SerializedName("apkInfo")
    public VersionApkInfo apkInfo;
    @SerializedName("isNeedUpdate")
    public boolean isNeedUpdate;
}
