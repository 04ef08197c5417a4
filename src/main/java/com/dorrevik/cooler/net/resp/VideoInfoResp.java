/*
 * Daily video viewing state: server values read through Gson keys with preset defaults, plus
 * lastLookTime and isSyn, which have no JSON key mapping.
 */
package com.dorrevik.cooler.net.resp;

import com.google.gson.annotations.SerializedName;

public class VideoInfoResp {


    // 冷却时间间隔 秒为单位
    @SerializedName("todayCycleSeconds")
    public Long todayCycleSeconds = 30L;
    // 最大时间 每次冷却后 当天会达到最大时间  以秒为单位
    @SerializedName("todayMaxTimes")
    public Integer todayMaxTimes = 3600;

    /**
     * The JSON key lookTime fills todayLookTime; the next two fields are renamed the same way.
     */
    @SerializedName("lookTime")
    public Long todayLookTime = 0L;// 今日看视频的总时间

    @SerializedName("normalVideoNumber")
    public Long todayNormalNumber = 0L;// 今日普通视频数

    @SerializedName("adNumber")
    public Long todayAdNumber = 0L;// 今日看广告数

    @SerializedName("todayWing")
    public Long todayWing = 0L;//今日看新视频获得的翅膀数

    @SerializedName("prizeWing")
    public Long prizeWing = 0L;//奖励的冰冻时间

    // 接口获取时 暂存本地
    public long lastLookTime = 0;//上次看视频的时间

    public boolean isSyn = false;// 是否可以联网同步过
}
