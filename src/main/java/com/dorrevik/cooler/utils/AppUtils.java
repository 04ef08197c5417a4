package com.dorrevik.cooler.utils;

import android.app.ActivityManager;
import android.content.Context;

public class AppUtils {

    /**
     * 已用内存百分比（0-100）。The clean and cooler screens show it as the RAM load; a device
     * that gives no total memory reads 0.
     */
    public static float getPercent(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        if (mi.totalMem <= 0) {
            return 0;
        }
        return (mi.totalMem - mi.availMem) * 100f / mi.totalMem;
    }
}
