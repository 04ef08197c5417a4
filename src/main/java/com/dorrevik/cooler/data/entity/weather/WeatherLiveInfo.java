/*
 * One live weather item from JSON with type, name, level, category, text and date, all held as
 * strings without defaults.
 */
package com.dorrevik.cooler.data.entity.weather;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeatherLiveInfo implements Serializable {
    @SerializedName("type")
    public String type;
    @SerializedName("name")
    public String name;
    @SerializedName("level")
    public String level;
    @SerializedName("category")
    public String category;
    @SerializedName("text")
    public String text;
    @SerializedName("date")
    public String date;
}
