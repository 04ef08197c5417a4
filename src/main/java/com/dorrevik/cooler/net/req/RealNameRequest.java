/*
 * Real-name verification request holding a real name and ID card number.
 */
package com.dorrevik.cooler.net.req;

public class RealNameRequest {
    /**
     * 真实姓名
     */
    public String realName;
    /**
     * 身份证号
     */
    public String idCard;

}
