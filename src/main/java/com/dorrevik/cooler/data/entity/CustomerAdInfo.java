/*
 * Gson model of one custom ad entry: id, position, ad id, name, path, image and an integer type.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerAdInfo implements Serializable {


    /**
     * Boxed Long, so a missing id stays null instead of 0, while the primitive adType falls back
     * to 0.
     */
    @SerializedName("id")
    public Long id;

    @SerializedName("adPosition")
    public String adPosition;

    @SerializedName("adId")
    public String adId;

    @SerializedName("adName")
    public String adName;

    @SerializedName("adPath")
    public String adPath;

    @SerializedName("adImg")
    public String adImg;

    @SerializedName("adType")
    public int adType;

    /**
     * Takes all seven fields in declaration order.
     */
    public CustomerAdInfo(Long id,String adPosition, String adId, String adName, String adPath, String adImg, int adType) {
        this.id=id;
        this.adPosition = adPosition;
        this.adId = adId;
        this.adName = adName;
        this.adPath = adPath;
        this.adImg = adImg;
        this.adType = adType;
    }
}
