/*
 * Gson model of one video reward entry; time, day, money and status come from JSON keys of the
 * same names.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MakeVideoInfo implements Serializable {
    @SerializedName("time")
    public int time;
    public long redId;

    @SerializedName("day")
    public int day;

    @SerializedName("money")
    public float money;

    @SerializedName("status")
    public int status;

    public MakeVideoInfo() {
    }

    /**
     * Leaves time at 0, and the no-argument constructor above leaves every field at its default.
     */
    public MakeVideoInfo(long redId, int day, float money, int status) {
        this.redId = redId;
        this.day = day;
        this.money = money;
        this.status = status;
    }
}
