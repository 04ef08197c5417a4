package com.dorrevik.cooler.net.req;

public class WithdrawRuleRequest {
    /**
     * This is a plain String, so nothing in this class limits it to the listed values.
     */
    public String platforms; //平台端 WEB  小程序  APP ALL
}
