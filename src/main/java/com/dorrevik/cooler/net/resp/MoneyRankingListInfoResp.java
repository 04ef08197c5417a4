/*
 * Serializable reply that carries RakingUserInfo entries in its single list field.
 */
package com.dorrevik.cooler.net.resp;

import com.dorrevik.cooler.data.entity.RakingUserInfo;

import java.io.Serializable;
import java.util.List;

public class MoneyRankingListInfoResp implements Serializable {
    public List<RakingUserInfo> list;
}
