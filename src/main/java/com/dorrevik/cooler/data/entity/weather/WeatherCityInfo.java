/*
 * City weather summary from JSON. city and location default to empty, and temperatures, weather
 * and icon default to "0", so a new instance has no null strings.
 */
package com.dorrevik.cooler.data.entity.weather;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeatherCityInfo implements Serializable {
    @SerializedName("city")
    public String city = "";
    @SerializedName("location")
    public String location = "";
    @SerializedName("maxTemp")
    public String maxTemp = "0";
    @SerializedName("minTemp")
    public String minTemp = "0";
    @SerializedName("weather")
    public String weather = "0";
    @SerializedName("weatherIcon")
    public String weatherIcon = "0";
    @SerializedName("isShowCur")
    public boolean isShowCur;
}
