package com.dorrevik.cooler.net.req;

public class TestRequest {
    /**
     * All three are Strings, so phone keeps a leading + or 0.
     */
    public String phone;//手机号
    public String password;//密码
    public String code;//验证码
}
