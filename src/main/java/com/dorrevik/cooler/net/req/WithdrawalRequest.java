package com.dorrevik.cooler.net.req;

public class WithdrawalRequest {
    public String account;//账号
    public String trueName;//真实姓名
    /**
     * type is a String, so the second option is sent as "2", not the number 2.
     */
    public String type;//	1 微信 2 支付包 3 银行卡
    public String id;//规则ID
}
