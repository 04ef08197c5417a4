/*
 * Sign-in result from JSON: a status code, the consecutive-day count and the prize amount, each
 * boxed and possibly null.
 */
package com.dorrevik.cooler.data.entity.coin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCoinSignInStatus implements Serializable {

    @SerializedName("status")
    public Integer status;

    @SerializedName("continueDay")
    public Integer continueDay;

    @SerializedName("prizeMoney")
    public Float prizeMoney;
}
