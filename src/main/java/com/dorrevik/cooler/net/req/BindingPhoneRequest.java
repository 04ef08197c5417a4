/*
 * Request body holding the phone number and code used to bind a phone.
 */
package com.dorrevik.cooler.net.req;

/**
 * 绑定手机号
 */
public class BindingPhoneRequest {
    public String phone;
    public String code;
}
