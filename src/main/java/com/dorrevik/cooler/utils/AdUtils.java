/*
 * Logs a debug line per ad click; nothing is stored.
 */
package com.dorrevik.cooler.utils;

import android.util.Log;

/**
 * 广告点击记录：每次 SDK 广告被点击时调用。
 */
public class AdUtils {

    public static void recordAdClick() {
        Log.d("AdUtils", "ad clicked");
    }
}
