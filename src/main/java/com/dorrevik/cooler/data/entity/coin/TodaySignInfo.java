/*
 * Today's sign-in state from JSON: the day's sign money, whether the user has signed in, the
 * consecutive-day count, and the cycle start and last sign-in dates as strings.
 */
package com.dorrevik.cooler.data.entity.coin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TodaySignInfo implements Serializable {

    @SerializedName("todaySignMoney")
    public Float todaySignMoney;

    @SerializedName("todayIsSignIn")
    public Boolean todayIsSignIn;


    @SerializedName("continueSiginDayNumber")
    public Integer continueSiginDayNumber;


    @SerializedName("siginCycleStartDate")
    public String siginCycleStartDate;

    @SerializedName("lastSignInDate")
    public String lastSignInDate;
}
