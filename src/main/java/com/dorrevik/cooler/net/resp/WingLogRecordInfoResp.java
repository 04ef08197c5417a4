/*
 * Serializable reply that carries WingLogInfo entries in its single list field.
 */
package com.dorrevik.cooler.net.resp;

import com.dorrevik.cooler.data.entity.WingLogInfo;

import java.io.Serializable;
import java.util.List;

public class WingLogRecordInfoResp implements Serializable {
    public List<WingLogInfo> list;
}
