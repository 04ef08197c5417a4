/*
 * Task result from JSON: a status code and prize amount, both boxed and possibly null.
 */
package com.dorrevik.cooler.data.entity.coin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCoinTaskStatus implements Serializable {

    @SerializedName("status")
    public Integer status;

    @SerializedName("prizeMoney")
    public Float prizeMoney;
}
