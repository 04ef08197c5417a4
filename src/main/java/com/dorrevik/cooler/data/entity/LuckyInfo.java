/*
 * Gson model holding a name and a head image.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LuckyInfo implements Serializable {


    @SerializedName("name")
    public String name;

    @SerializedName("headImg")
    public String headImg;

    /**
     * Takes headImg first, then name, the opposite of the field order.
     */
    public LuckyInfo(String headImg,String name) {
        this.name = name;
        this.headImg=headImg;
    }
}
