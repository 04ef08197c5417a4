/*
 * Gson model of three float values, one per ad source (pangolin, tencent, youLiangBao), plus an
 * isPolling flag; absent keys leave 0f or false.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MotivationalVideoConfig implements Serializable {


    @SerializedName("pangolin")
    public float pangolin;

    @SerializedName("tencent")
    public float tencent;

    @SerializedName("youLiangBao")
    public float youLiangBao;

    @SerializedName("isPolling")
    public boolean isPolling;



}
