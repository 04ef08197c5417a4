// Stand-in for SmartRefreshLayout's DensityUtil (com.scwang.smartrefresh.layout.util), written from this app's calls: px2dp(float), dp2px(float).
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/** Converts between pixels and dp by the screen's density. */
public class DensityUtil {

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float px2dp(float px) {
        return px / density();
    }

    public static int dp2px(float dp) {
        return (int) (dp * density() + 0.5f);
    }
}
