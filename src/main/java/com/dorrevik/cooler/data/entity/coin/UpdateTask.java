/*
 * Carries a task setting id and type, both boxed so either may be null.
 */
package com.dorrevik.cooler.data.entity.coin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateTask implements Serializable {

    @SerializedName("taskSettingId")
    public Long taskSettingId;
    @SerializedName("type")
    public Integer type;

}
