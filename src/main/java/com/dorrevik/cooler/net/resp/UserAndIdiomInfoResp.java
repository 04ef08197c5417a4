/*
 * Serializable pair that bundles a UserInfoResp and an IdiomInfoResp in one object.
 */
package com.dorrevik.cooler.net.resp;

import java.io.Serializable;

public class UserAndIdiomInfoResp implements Serializable {
    public UserInfoResp userInfoResp;
    public IdiomInfoResp idiomInfoResp;

}
