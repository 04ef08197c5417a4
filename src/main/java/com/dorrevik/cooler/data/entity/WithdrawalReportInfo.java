/*
 * One withdrawal report entry: name, head image, money and date time. All are strings mapped to
 * JSON keys and settable through the four-argument constructor.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawalReportInfo implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("headImg")
    public String headImg;
    @SerializedName("money")
    public String money;
    /**
     * Field dateTime maps from the lowercase key datetime.
     */
    @SerializedName("datetime")
    public String dateTime;

    public WithdrawalReportInfo(String name, String headImg, String money, String dateTime) {
        this.name = name;
        this.headImg = headImg;
        this.money = money;
        this.dateTime = dateTime;
    }
}
