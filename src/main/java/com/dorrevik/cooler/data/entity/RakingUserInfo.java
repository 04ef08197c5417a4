/*
 * Carries one ranking entry: a position number, name, head image and money string. Each field maps
 * to the same-named JSON key, and the constructor sets all four.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RakingUserInfo implements Serializable {
    @SerializedName("number")
    public int number;
    @SerializedName("name")
    public String name;
    @SerializedName("headImg")
    public String headImg;
    @SerializedName("money")
    public String money;

    public RakingUserInfo(int number, String name, String headImg, String money) {
        this.number = number;
        this.name = name;
        this.headImg = headImg;
        this.money = money;
    }
}
