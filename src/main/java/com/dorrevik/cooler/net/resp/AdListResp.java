/*
 * Reply that carries CustomerAdInfo entries in its single list field.
 */
package com.dorrevik.cooler.net.resp;

import com.dorrevik.cooler.data.entity.CustomerAdInfo;

import java.util.List;

public class AdListResp {
    public List<CustomerAdInfo> list;
}
