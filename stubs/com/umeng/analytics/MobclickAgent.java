// Stand-in for umeng analytics (com.umeng.analytics.MobclickAgent), written from this app's calls: an analytics service, not rebuilt; records nothing.
package com.umeng.analytics;

/** Page views would go to the analytics service; this stand-in records nothing. */
public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
