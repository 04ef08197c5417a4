/*
 * Serializable reply that carries WithdrawalReportInfo entries in its single list field.
 */
package com.dorrevik.cooler.net.resp;

import com.dorrevik.cooler.data.entity.WithdrawalReportInfo;

import java.io.Serializable;
import java.util.List;

public class WithdrawalLettersInfoResp implements Serializable {

    public List<WithdrawalReportInfo> list;
}
