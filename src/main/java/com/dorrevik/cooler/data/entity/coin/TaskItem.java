/*
 * Describes one task from JSON. It holds the title, type and category, required and current
 * counts, status, setting and record ids, and prize amounts. It also holds the update time, two
 * interval values, a description, and ad id, image and path fields.
 */
package com.dorrevik.cooler.data.entity.coin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskItem implements Serializable {


    @SerializedName("title")
    public String title;


    @SerializedName("type")
    public Integer type;

    /**
     * times and curTimes are boxed Integers, so either can be null, and unboxing a null in
     * arithmetic throws.
     */
    @SerializedName("times")
    public Integer times;

    @SerializedName("curTimes")
    public Integer curTimes;


    @SerializedName("status")
    public Integer status;


    @SerializedName("taskSettingId")
    public Long taskSettingId;
    @SerializedName("taskRecordId")
    public Long taskRecordId;


    @SerializedName("prizeMoney")
    public float prizeMoney;

    @SerializedName("updatedAt")
    public String updatedAt;
    @SerializedName("taskPrizeIntervalTime")
    public Long taskPrizeIntervalTime;
    @SerializedName("taskNumberIntervalTime")
    public Long taskNumberIntervalTime;
    /**
     * category starts at 1 and the two setting prize amounts start at 0. The other boxed fields
     * stay null until set.
     */
    @SerializedName("category")
    public Integer category = 1;

    @SerializedName("des")
    public String des;

    @SerializedName("adId")
    public String adId;

    @SerializedName("adImg")
    public String adImg;

    @SerializedName("adPath")
    public String adPath;


    @SerializedName("settingPrizeMoney")
    public float settingPrizeMoney = 0f;

    @SerializedName("settingExtraPrizeMoney")
    public float settingExtraPrizeMoney = 0f;
}
