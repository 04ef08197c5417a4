/*
 * Login request whose only content is a single code string.
 */
package com.dorrevik.cooler.net.req;

public class LoginRequest {

    public String code;
}
