/*
 * Gson fills the one IdiomInfo field from the JSON key idiomInfo.
 */
package com.dorrevik.cooler.net.resp;

import com.google.gson.annotations.SerializedName;
import com.dorrevik.cooler.data.entity.IdiomInfo;

import java.io.Serializable;

public class IdiomInfoResp implements Serializable {
    @SerializedName("idiomInfo")
    public IdiomInfo idiomInfo;
}
