/*
 * Converts dp to pixels and reads the screen width in pixels, each by passing the call straight on
 * to a helper class.
 */
package com.dorrevik.cooler.utils;

import android.content.Context;

import cn.valbefen.androidlib.utils.SizeUtils;

import com.dorrevik.cooler.floating.utils.Utils;

/**
 * 屏幕尺寸工具。
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return SizeUtils.dp2px(context, dp);
    }

    /** 屏幕宽度，px */
    public static int getScreenWidth(Context context) {
        return Utils.getScreenWidth(context);
    }
}
