/*
 * Serializable reply with one int read from the JSON key number.
 */
package com.dorrevik.cooler.net.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TodayVideoRedMaxNumberGradeResp implements Serializable {
    @SerializedName("number")
    public int number;
}
