/*
 * One forecast day read from JSON, with every field kept as a string. It holds the date and date
 * label, plus day and night weather text, icons, wind direction and wind scale. It also holds max
 * and min temperature, humidity, and air quality index, level and category.
 */
package com.dorrevik.cooler.data.entity.weather;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FutureWeatherInfo implements Serializable {
    @SerializedName("date")
    public String date;
    @SerializedName("dateStr")
    public String dateStr;
    @SerializedName("dayWeather")
    public String dayWeather;
    @SerializedName("nightWeather")
    public String nightWeather;
    @SerializedName("dayWeatherIcon")
    public String dayWeatherIcon;
    @SerializedName("nightWeatherIcon")
    public String nightWeatherIcon;
    /**
     * Temperatures are strings, so they must be parsed before any numeric comparison.
     */
    @SerializedName("maxTemp")
    public String maxTemp;
    @SerializedName("minTemp")
    public String minTemp;
    @SerializedName("dayWindDir")
    public String dayWindDir;
    @SerializedName("nightWindDir")
    public String nightWindDir;
    @SerializedName("dayWindScale")
    public String dayWindScale;
    @SerializedName("nightWindScale")
    public String nightWindScale;
    @SerializedName("humidity")
    public String humidity;
    @SerializedName("airAqi")
    public String airAqi;
    @SerializedName("airLevel")
    public String airLevel;
    @SerializedName("airCategory")
    public String airCategory;
    /**
     * isShowDetail has no JSON mapping annotation and starts false. It is a local flag rather than
     * a forecast field.
     */
    public boolean isShowDetail;
}
