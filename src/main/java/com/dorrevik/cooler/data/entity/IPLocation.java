/*
 * Gson model of a location lookup response: status fields (info, status, infocode) and place
 * fields (province, city, adcode, rectangle). Every field except status is a String, so numeric
 * codes arrive as text.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IPLocation implements Serializable {
    @SerializedName("info")
    public String info;
    @SerializedName("status")
    public int status;
    @SerializedName("infocode")
    public String infocode;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("adcode")
    public String adcode;
    @SerializedName("rectangle")
    public String rectangle;


}
