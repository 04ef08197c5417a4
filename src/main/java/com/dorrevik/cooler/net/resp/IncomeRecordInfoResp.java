/*
 * Serializable reply that carries IncomeRecordInfo entries in its single list field.
 */
package com.dorrevik.cooler.net.resp;

import com.dorrevik.cooler.data.entity.IncomeRecordInfo;

import java.io.Serializable;
import java.util.List;

public class IncomeRecordInfoResp implements Serializable {

    public List<IncomeRecordInfo> list;
}
