/*
 * Version check request with package name, numeric version code and channel mark.
 */
package com.dorrevik.cooler.net.req;

/**
 * 版本更新
 */
public class CheckVersionRequest {
    public String packageName;
    public int versionCode;
    public String channelMark;
}
