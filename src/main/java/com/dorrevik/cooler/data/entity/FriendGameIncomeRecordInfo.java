/*
 * Gson model of one income record with a title, an amount and a name, all kept as strings.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FriendGameIncomeRecordInfo implements Serializable {


    @SerializedName("title")
    public String title;

    @SerializedName("money")
    public String money;

    @SerializedName("name")
    public String name;

    /**
     * Filled from the JSON key datetime, not time, and kept as a raw string.
     */
    @SerializedName("datetime")
    public String time;


}
