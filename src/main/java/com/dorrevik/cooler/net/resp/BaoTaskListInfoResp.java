/*
 * Serializable reply that carries BaoTaskInfo entries in its single list field.
 */
package com.dorrevik.cooler.net.resp;

import com.dorrevik.cooler.data.entity.walk.BaoTaskInfo;

import java.io.Serializable;
import java.util.List;

public class BaoTaskListInfoResp implements Serializable {
    public List<BaoTaskInfo> list;
}
