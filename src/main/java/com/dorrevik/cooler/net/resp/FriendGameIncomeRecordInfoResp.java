/*
 * Serializable reply that carries FriendGameIncomeRecordInfo entries in its single list field.
 */
package com.dorrevik.cooler.net.resp;

import com.dorrevik.cooler.data.entity.FriendGameIncomeRecordInfo;

import java.io.Serializable;
import java.util.List;

public class FriendGameIncomeRecordInfoResp implements Serializable {

    public List<FriendGameIncomeRecordInfo> list;
}
