/*
 * Gson model of one invitation record; name is filled from the JSON key title, and money, datetime
 * and status all stay strings.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvitationRecordInfo implements Serializable {
    @SerializedName("title")
    public String name;
    @SerializedName("money")
    public String money;
    @SerializedName("datetime")
    public String datetime;
    @SerializedName("status")
    public String status;
}
