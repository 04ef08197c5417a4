package com.dorrevik.cooler.net.req;

/**
 * 上报看视频等信息
 */
public class UploadVideoInfoRequest {
    public long adNumber;// 广告看的个数
    public long normalVideoNumber;// 普通视频个数
    /**
     * Seconds, not minutes: 2 minutes 30 seconds of viewing is sent as 150.
     */
    public long lookTime;// 看视频总时间 秒为单位
}
