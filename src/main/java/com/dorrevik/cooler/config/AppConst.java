/*
 * Log tag constants; the ad managers build their log tags from TAG_PRE.
 */
package com.dorrevik.cooler.config;

public class AppConst {
    public static final String TAG = "TTMediationSDK";
    public static final String TAG_PRE = "TMediationSDK_DEMO_";
}
