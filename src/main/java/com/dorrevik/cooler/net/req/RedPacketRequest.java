package com.dorrevik.cooler.net.req;

/**
 * 新红包上报
 */
public class RedPacketRequest {
    /**
     * With no SerializedName, the field name is the JSON key, underscore included.
     */
    public String task_version;//	任务版本
    public int step;//	int	任务进度
}
