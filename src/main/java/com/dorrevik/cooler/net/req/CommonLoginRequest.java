/*
 * Login request carrying phone, code, channel number and app name as strings.
 */
package com.dorrevik.cooler.net.req;

public class CommonLoginRequest {
    public String phone;
    public String code;
    public String channelNumber;
    public String appName;
}
