/*
 * Login result pairing a UserInfo with its token string.
 */
package com.dorrevik.cooler.data.entity;

import java.io.Serializable;

public class LoginDataInfo implements Serializable {
    public UserInfo info;
    public String token;
}
