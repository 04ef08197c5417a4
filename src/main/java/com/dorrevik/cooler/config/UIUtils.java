/*
 * Static helpers: dp-to-pixel conversion and screen size delegate to SizeUtils and Utils, and
 * removeFromParent detaches a view.
 */
package com.dorrevik.cooler.config;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.valbefen.androidlib.utils.SizeUtils;

import com.dorrevik.cooler.floating.utils.Utils;

/**
 * 广告位尺寸与 View 工具。
 */
public class UIUtils {

    public static int dp2px(Context context, float dp) {
        return SizeUtils.dp2px(context, dp);
    }

    public static int getScreenWidthInPx(Context context) {
        return Utils.getScreenWidth(context);
    }

    public static int getScreenHeightInPx(Context context) {
        return Utils.getScreenHeight(context);
    }

    /** 把 View 从父布局移除，以便加入新的容器。 */
    public static void removeFromParent(View view) {
        // A null view, or one with no ViewGroup parent, is left alone. Detaching is required
        // because a view that still has a parent cannot be added to another ViewGroup.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
