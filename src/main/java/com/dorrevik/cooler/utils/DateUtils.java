/*
 * Formats epoch milliseconds as local date and minute.
 */
package com.dorrevik.cooler.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化。
 */
public class DateUtils {

    /** 文件列表里显示的时间，如 2024-05-01 14:30 */
    public static String getMessageDateStr(long timeMillis) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timeMillis));
    }
}
