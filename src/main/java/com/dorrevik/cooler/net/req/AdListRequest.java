package com.dorrevik.cooler.net.req;

/**
 * Both fields are Strings, so position codes such as 1401 are sent as text, not numbers.
 */
public class AdListRequest {
    public String packageName; //包名
    public String adPosition; // 内容位置 例1401,1402,1403
}
