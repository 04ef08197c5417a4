/*
 * Reply that carries MakeVideoInfo entries in its single list field.
 */
package com.dorrevik.cooler.net.resp;

import com.dorrevik.cooler.data.entity.MakeVideoInfo;

import java.util.List;

public class VideoWelfareInfoResp {

    public List<MakeVideoInfo> list;
}
