/*
 * Serializable reply that carries WithdrawalRecordInfo entries in its single list field.
 */
package com.dorrevik.cooler.net.resp;

import com.dorrevik.cooler.data.entity.WithdrawalRecordInfo;

import java.io.Serializable;
import java.util.List;

public class WithdrawalRecordInfoResp implements Serializable {

    public List<WithdrawalRecordInfo> list;
}
