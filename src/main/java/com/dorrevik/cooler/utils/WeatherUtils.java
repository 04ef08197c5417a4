/*
 * Maps a weather description string to presentation assets: an icon URL, a static background image
 * URL, an animation JSON URL and a sport-suitability label. It also turns a temperature into a
 * clothing-comfort label and a level string into a background drawable on a view that is passed
 * in. Every method is static and keeps no state. The only shared data are the two private URL
 * prefixes, so the methods can be called in any order. Each description lookup is a string switch
 * with a fallback for unlisted text, so one description can be passed to all of them. Only the
 * icon lookup also reads the current clock.
 */
package com.dorrevik.cooler.utils;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dorrevik.cooler.R;

import java.util.Date;

/**
 * All members are static and hold no per-call state, so callers use the class without an instance.
 */
public class WeatherUtils {

    public static int getMessageDateStr(String time) {
        new Date();
        return 0;
    }

    /**
     * 根据天气描述返回天气图标地址
     */
    public static String getWeatherUrl(String description) {
        // Taken once before the switch, so that both hour checks in a day/night case read the same
        // instant. getHours reports the hour in the device's default time zone.
        Date date = new Date();
        // Fallback URL, kept when the description is 未知, since that case breaks without
        // reassigning. The default branch sets the same value again.
        String weatherUrl = ICONURL + "icon_day_weizhi.png";
        // Matching is exact and case-sensitive, with no trimming. A null description throws
        // NullPointerException here, because a string switch calls hashCode on its argument.
        switch (description) {
            case "晴":
                // The night window is hours 20–23 and 0–6. For example, 19:45 gives hour 19 and
                // the day icon, 20:05 gives the night icon, 06:59 gives night and 07:00 gives day.
                if (date.getHours() > 19 || date.getHours() < 7) {
                    weatherUrl = ICONURL + "icon_night_qing.png";
                } else {
                    weatherUrl = ICONURL + "icon_day_qing.png";
                }
                break;
            // At night 多云 shares the night icon used by 晴间多云. In daytime both descriptions use the
            // same duoyun day icon.
            case "多云":
                if (date.getHours() > 19 || date.getHours() < 7) {
                    weatherUrl = ICONURL + "icon_night_qingjianduoyun.png";
                } else {
                    weatherUrl = ICONURL + "icon_day_duoyun.png";
                }
                break;
            // From here on, every case except 多云 and 晴间多云 returns a day icon whatever the hour,
            // because no other case reads the clock.
            case "少云":
                weatherUrl = ICONURL + "icon_day_shaoyun.png";
                break;
            case "阴":
                weatherUrl = ICONURL + "icon_day_yin.png";
                break;
            case "雨":
                weatherUrl = ICONURL + "icon_day_yu.png";
                break;
            case "雪":
                weatherUrl = ICONURL + "icon_day_xue.png";
                break;
            case "扬沙":
                weatherUrl = ICONURL + "icon_day_yangsha.png";
                break;
            case "浮尘":
                weatherUrl = ICONURL + "icon_day_fuchen.png";
                break;
            case "沙尘暴":
                weatherUrl = ICONURL + "icon_day_shachenbao.png";
                break;
            case "轻雾":
                weatherUrl = ICONURL + "ico_day_qingwu.png";
                break;
            case "雾":
                weatherUrl = ICONURL + "icon_day_wu.png";
                break;
            case "大雾":
                weatherUrl = ICONURL + "icon_day_dawu.png";
                break;
            case "浓雾":
                weatherUrl = ICONURL + "icon_day_nongwu.png";
                break;
            case "强浓雾":
                weatherUrl = ICONURL + "icon_day_qiangnongwu.png";
                break;
            case "特强浓雾":
                weatherUrl = ICONURL + "icon_day_teqiangnongwu.png";
                break;
            case "霾":
                weatherUrl = ICONURL + "icon_day_mai.png";
                break;
            case "中度霾":
                weatherUrl = ICONURL + "icon_day_zhongdumai.png";
                break;
            case "重度霾":
                weatherUrl = ICONURL + "icon_day_zhongdumai1.png";
                break;
            case "严重霾":
                weatherUrl = ICONURL + "icon_day_yanzhongmai.png";
                break;
            case "大雨":
                weatherUrl = ICONURL + "icon_day_dayu.png";
                break;
            case "中雨":
                weatherUrl = ICONURL + "icon_day_zhongyu.png";
                break;
            case "小雨":
                weatherUrl = ICONURL + "icon_day_xiaoyu.png";
                break;
            case "小雨-中雨":
                weatherUrl = ICONURL + "icon_day_xiaoyu_zhongyu.png";
                break;
            case "中雨-大雨":
                weatherUrl = ICONURL + "icon_day_zhongyu_dayu.png";
                break;
            case "暴雨-大暴雨":
                weatherUrl = ICONURL + "icon_day_baoyu_dabaoyu.png";
                break;
            case "强阵雨":
                weatherUrl = ICONURL + "icon_day_qiangzhenyu.png";
                break;
            case "阵雨":
                weatherUrl = ICONURL + "icon_day_zhenyu.png";
                break;
            case "雷阵雨":
                weatherUrl = ICONURL + "icon_day_leizhenyu.png";
                break;
            case "强雷阵雨":
                weatherUrl = ICONURL + "icon_day_leiqiangzhenyu.png";
                break;
            case "毛毛雨/细雨":
                weatherUrl = ICONURL + "icon_day_maomaoyu.png";
                break;
            case "雨夹雪":
                weatherUrl = ICONURL + "icon_day_yujiaxue.png";
                break;
            case "阵雨夹雪":
                weatherUrl = ICONURL + "icon_day_zhenyujiaxue.png";
                break;
            case "暴雨":
                weatherUrl = ICONURL + "icon_day_baoyu.png";
                break;
            case "大暴雨":
                weatherUrl = ICONURL + "icon_day_dabaoyu.png";
                break;
            case "冻雨":
                weatherUrl = ICONURL + "icon_day_dongyu.png";
                break;
            case "极端降雨":
                weatherUrl = ICONURL + "icon_day_jiduanjiangyu.png";
                break;
            case "大雪":
                weatherUrl = ICONURL + "icon_day_daxue.png";
                break;
            case "中雪":
                weatherUrl = ICONURL + "icon_day_zhongxue.png";
                break;
            case "小雪":
                weatherUrl = ICONURL + "icon_day_xiaoxue.png";
                break;
            case "暴雪":
                weatherUrl = ICONURL + "icon_day_baoxue.png";
                break;
            case "阵雪":
                weatherUrl = ICONURL + "icon_day_zhenxue.png";
                break;
            case "中雪-大雪":
                weatherUrl = ICONURL + "icon_day_zhongxue_daxue.png";
                break;
            case "雨雪天气":
                weatherUrl = ICONURL + "icon_day_yuxuetianqi.png";
                break;
            case "大暴雨-特大暴雨":
                weatherUrl = ICONURL + "icon_day_dabaoyu_tedabaoyu.png";
                break;
            case "平静":
                weatherUrl = ICONURL + "icon_day_pingjing.png";
                break;
            // Fall-through cases share one icon, so several wind descriptions resolve to the same
            // file.
            case "和风":
            case "微风":
            case "清风":
                weatherUrl = ICONURL + "icon_day_weifeng.png";
                break;
            case "有风":
                weatherUrl = ICONURL + "icon_day_youfeng.png";
                break;
            case "强风/劲风":
            case "疾风":
                weatherUrl = ICONURL + "icon_day_qiangfeng.png";
                break;
            case "特大暴雨":
                weatherUrl = ICONURL + "icon_day_tedabaoyu.png";
                break;
            case "雷阵雨并伴有冰雹":
                weatherUrl = ICONURL + "icon_day_leizhenyubao.png";
                break;
            case "大风":
                weatherUrl = ICONURL + "icon_day_dafeng.png";
                break;
            case "风暴":
                weatherUrl = ICONURL + "icon_day_fengbao.png";
                break;
            case "烈风":
            case "狂爆风":
                weatherUrl = ICONURL + "icon_day_liefeng.png";
                break;
            case "龙卷风":
                weatherUrl = ICONURL + "icon_day_longjuanfeng.png";
                break;
            // Repeats the day/night rule of 多云 exactly, so the two descriptions always yield the
            // same URL at the same hour.
            case "晴间多云":
                if (date.getHours() > 19 || date.getHours() < 7) {
                    weatherUrl = ICONURL + "icon_night_qingjianduoyun.png";
                } else {
                    weatherUrl = ICONURL + "icon_day_duoyun.png";
                }
                break;
            case "冷":
                weatherUrl = ICONURL + "icon_day_leng.png";
                break;
            case "热":
                weatherUrl = ICONURL + "icon_day_re.png";
                break;
            // Breaking without assignment keeps the initial unknown icon, which gives the same
            // result as default.
            case "未知":
                break;
            case "热带风暴":
                weatherUrl = ICONURL + "icon_day_redaifengbao.png";
                break;
            case "强沙尘暴":
                weatherUrl = ICONURL + "icon_day_qiangshachenbao.png";
                break;
            case "大雪-暴雪":
                weatherUrl = ICONURL + "icon_day_daxue_baoxue.png";
                break;
            case "小雪-中雪":
                weatherUrl = ICONURL + "icon_day_xiaoxue_zhongxue.png";
                break;
            case "大雨-暴雨":
                weatherUrl = ICONURL + "icon_day_dayu_baoyu.png";
                break;
            // Descriptions that appear only in the background switches, such as 中到大雨, 暴雨到大暴雨 or
            // 薄雾, have no icon case here and land on the unknown icon.
            default:
                weatherUrl = ICONURL + "icon_day_weizhi.png";
                break;
        }
        return weatherUrl;
    }

    //天气图标 Url
    private final static String ICONURL = "https://weather-icons.example/weather/";
    //天气背景 Url
    private final static String ICON_BG = "http://weather-bg.example/";

    /**
     * 天气背景图片
     */
    public static String getWeatherBg(String description) {
        // Unlike the icon lookup, backgrounds ignore the time of day, so 晴 gives qing.png at any
        // hour.
        String weatherBgUrl = ICON_BG + "weiZhi.png";
        // A null description throws NullPointerException, as in the icon lookup.
        switch (description) {
            case "晴":
            case "晴间多云":
                weatherBgUrl = ICON_BG + "qing.png";
                break;
            case "多云":
            case "少云":
                weatherBgUrl = ICON_BG + "yun.png";
                break;
            case "阴":
                weatherBgUrl = ICON_BG + "yin.png";
                break;
            // The rain group lists both the hyphenated range forms (小雨-中雨) and the 到 forms (小到中雨),
            // so either spelling of a range selects yu.png.
            case "冻雨":
            case "雨":
            case "大雨":
            case "中雨":
            case "小雨":
            case "暴雨":
            case "大暴雨":
            case "极端降雨":
            case "毛毛雨/细雨":
            case "特大暴雨":
            case "暴雨到大暴雨":
            case "中到大雨":
            case "大到暴雨":
            case "小到中雨":
            case "大暴雨到特大暴雨":
            case "小雨-中雨":
            case "中雨-大雨":
            case "大雨-暴雨":
            case "暴雨-大暴雨":
            case "大暴雨-特大暴雨":
                weatherBgUrl = ICON_BG + "yu.png";
                break;
            case "阵雪":
            case "暴雪":
            case "小雪":
            case "大雪":
            case "雪":
            case "中雪":
            case "中到大雪":
            case "大到暴雪":
            case "小到中雪":
            case "小雪-中雪":
            case "中雪-大雪":
            case "大雪-暴雪":
                weatherBgUrl = ICON_BG + "xue.png";
                break;
            //雨夹雪
            case "雨夹雪":
            case "阵雨夹雪":
            case "雨雪天气":
                weatherBgUrl = ICON_BG + "yuXue.png";
                break;
            //扬沙、浮尘和沙尘暴：
            case "扬沙":
            case "浮尘":
            case "沙尘暴":
            case "强沙尘暴":
                weatherBgUrl = ICON_BG + "sha.png";
                break;
            //雾：
            case "薄雾":
            case "雾":
            case "大雾":
            case "浓雾":
            case "强浓雾":
            case "特强浓雾":
                weatherBgUrl = ICON_BG + "wu.png";
                break;
            //霾：
            case "霾":
            case "中度霾":
            case "重度霾":
            case "严重霾":
                weatherBgUrl = ICON_BG + "mai.png";
                break;
            //阵雨：
            case "雷阵雨并伴有冰雹":
            case "强阵雨":
            case "阵雨":
            case "雷阵雨":
            case "强雷阵雨":
                weatherBgUrl = ICON_BG + "zhenYu.png";
                break;
            //冷、热、未知：
            case "冷":
            case "热":
            case "未知":
                weatherBgUrl = ICON_BG + "weiZhi.png";
                break;
            default:
                weatherBgUrl = ICON_BG + "weiZhi.png";
                break;
        }
        return weatherBgUrl;
    }

    /**
     * 天气背景动画 json，没有对应动画时返回空字符串
     */
    public static String getWeatherBgJson(String description) {
        // The empty string is this method's "no animation" result, returned for 冷, 热, 未知 and any
        // unlisted text. Callers must test for it before trying to load a URL.
        String weatherBgJson = "";
        // The groups mirror those of the background lookup, with a .json suffix in place of .png.
        // A description therefore gets an animation exactly when it gets a non-fallback
        // background.
        switch (description) {
            case "雷阵雨并伴有冰雹":
            case "阵雨":
            case "强阵雨":
            case "雷阵雨":
            case "强雷阵雨":
                weatherBgJson = ICON_BG + "zhenYu.json";
                break;
            case "暴雨到大暴雨":
            case "雨":
            case "中雨":
            case "冻雨":
            case "大雨":
            case "小雨":
            case "暴雨":
            case "大暴雨":
            case "中到大雨":
            case "大到暴雨":
            case "小到中雨":
            case "极端降雨":
            case "特大暴雨":
            case "毛毛雨/细雨":
            case "大暴雨到特大暴雨":
            case "小雨-中雨":
            case "中雨-大雨":
            case "大雨-暴雨":
            case "暴雨-大暴雨":
            case "大暴雨-特大暴雨":
                weatherBgJson = ICON_BG + "yu.json";
                break;
            case "晴":
            case "晴间多云":
                weatherBgJson = ICON_BG + "qing.json";
                break;
            case "阴":
                weatherBgJson = ICON_BG + "yin.json";
                break;
            case "雪":
            case "中雪":
            case "大雪":
            case "小雪":
            case "暴雪":
            case "阵雪":
            case "中到大雪":
            case "大到暴雪":
            case "小到中雪":
            case "小雪-中雪":
            case "中雪-大雪":
            case "大雪-暴雪":
                weatherBgJson = ICON_BG + "xue.json";
                break;
            case "雾":
            case "大雾":
            case "浓雾":
            case "薄雾":
            case "强浓雾":
            case "特强浓雾":
                weatherBgJson = ICON_BG + "wu.json";
                break;
            case "霾":
            case "中度霾":
            case "严重霾":
            case "重度霾":
                weatherBgJson = ICON_BG + "mai.json";
                break;
            case "多云":
            case "少云":
                weatherBgJson = ICON_BG + "yun.json";
                break;
            case "扬沙":
            case "浮尘":
            case "沙尘暴":
            case "强沙尘暴":
                weatherBgJson = ICON_BG + "sha.json";
                break;
            case "雨夹雪":
            case "阵雨夹雪":
            case "雨雪天气":
                weatherBgJson = ICON_BG + "yuXue.json";
                break;
            // These labels fall through into default and leave the empty string, unlike the
            // background lookup, which gives them weiZhi.png.
            case "冷":
            case "热":
            case "未知":
            default:
                break;
        }
        return weatherBgJson;
    }

    /**
     * 运动指数
     */
    public static String getSportZhiShu(String description) {
        // Every branch of the switch overwrites this initial value, so it only documents the
        // positive label.
        String sportIndex = "适宜";
        switch (description) {
            // Only these ten descriptions of clear, cloudy, overcast or light-wind weather count
            // as suitable.
            case "晴":
            case "阴":
            case "和风":
            case "多云":
            case "少云":
            case "平静":
            case "微风":
            case "有风":
            case "清风":
            case "晴间多云":
                sportIndex = "适宜";
                break;
            // Any other description, including strong-wind labels such as 大风, fog, rain and
            // unknown text, yields 不适宜. A null description throws NullPointerException before any
            // branch runs.
            default:
                sportIndex = "不适宜";
                break;
        }
        return sportIndex;
    }

    /**
     * 根据空气质量等级，设置背景
     */
    public static void setAirBg(TextView airBgText, String weatherlLevel) {
        // Every call is logged with the received level, including null.
        Log.i("22222", "level:" + weatherlLevel);
        // Calling equals on the constant means a null level compares false instead of throwing. If
        // the level is null or any string other than "1" through "6", no branch runs and the view
        // keeps whatever background it already had.
        if ("1".equals(weatherlLevel)) {
            airBgText.setBackgroundResource(R.drawable.bg_air_quality_excellent);
        } else if ("2".equals(weatherlLevel)) {
            airBgText.setBackgroundResource(R.drawable.bg_air_quality_good);
        } else if ("3".equals(weatherlLevel)) {
            airBgText.setBackgroundResource(R.drawable.bg_air_quality_mild);
        } else if ("4".equals(weatherlLevel)) {
            airBgText.setBackgroundResource(R.drawable.bg_air_quality_moderate);
        } else if ("5".equals(weatherlLevel)) {
            airBgText.setBackgroundResource(R.drawable.bg_air_quality_severe);
        } else if ("6".equals(weatherlLevel)) {
            airBgText.setBackgroundResource(R.drawable.bg_air_quality_serious);
        }
    }

    /**
     * 根据指数，设置背景
     */
    public static void setLiveBg(View liveBgView, String weatherlLevel) {
        Log.i("22222", "level:" + weatherlLevel);
        // Unlike setAirBg, any unmatched level falls into the final else, including null, so the
        // view always receives a background.
        if ("1".equals(weatherlLevel)) {
            liveBgView.setBackgroundResource(R.drawable.bg_weather_live_one);
        } else if ("2".equals(weatherlLevel)) {
            liveBgView.setBackgroundResource(R.drawable.bg_weather_live_two);
        } else if ("3".equals(weatherlLevel)) {
            liveBgView.setBackgroundResource(R.drawable.bg_weather_live_three);
        } else if ("4".equals(weatherlLevel)) {
            liveBgView.setBackgroundResource(R.drawable.bg_weather_live_four);
        } else if ("5".equals(weatherlLevel)) {
            liveBgView.setBackgroundResource(R.drawable.bg_weather_live_five);
        } else if ("6".equals(weatherlLevel)) {
            // The "6" branch and the else branch set the same drawable, so level six and
            // unrecognised levels look identical on screen.
            liveBgView.setBackgroundResource(R.drawable.bg_weather_live_six);
        } else {
            liveBgView.setBackgroundResource(R.drawable.bg_weather_live_six);
        }
    }


    /**
     * Bands a temperature into clothing-comfort labels. Each band includes its lower bound and
     * excludes its upper bound, so 24.0 gives 热舒适 while 23.9 gives 舒适, and 6.0 gives 冷 while 5.9
     * gives 寒冷. The upper-bound checks in each branch restate what earlier branches already
     * excluded.
     */
    public static String getWeatherYiFuZhiShu(float temp) {
        if (temp >= 28) {
            return "炎热";
        } else if (temp >= 24 && temp < 28) {
            return "热舒适";
        } else if (temp >= 21 && temp < 24) {
            return "舒适";
        } else if (temp >= 18 && temp < 21) {
            return "凉舒适";
        } else if (temp >= 15 && temp < 18) {
            return "温凉";
        } else if (temp >= 11 && temp < 15) {
            return "凉";
        } else if (temp >= 6 && temp < 11) {
            // Temperatures from 6 up to but not including 11 return the same text as the 冷
            // description handled by the other lookups. The two are separate values, though, and
            // nothing here links them.
            return "冷";
        } else if (temp < 6) {
            // Negative temperatures and negative infinity land in this last band, while positive
            // infinity lands in the first.
            return "寒冷";
        }

        // Reached only when temp is NaN, because every comparison with NaN is false. The empty
        // string is then this method's "no label" result.
        return "";
    }
}
