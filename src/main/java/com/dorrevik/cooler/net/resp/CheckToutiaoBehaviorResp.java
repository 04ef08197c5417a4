/*
 * Serializable reply holding a boxed Long count and one boolean flag.
 */
package com.dorrevik.cooler.net.resp;

import java.io.Serializable;

public class CheckToutiaoBehaviorResp implements Serializable {

    public Long getGamePlayCount;
    public boolean isGetGamePlay;
}
