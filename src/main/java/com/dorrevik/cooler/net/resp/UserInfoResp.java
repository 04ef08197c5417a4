/*
 * Serializable reply that wraps a single UserInfo in field info.
 */
package com.dorrevik.cooler.net.resp;

import com.dorrevik.cooler.data.entity.UserInfo;

import java.io.Serializable;

public class UserInfoResp implements Serializable {
    public UserInfo info;
}
