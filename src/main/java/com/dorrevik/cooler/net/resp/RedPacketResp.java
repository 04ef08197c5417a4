/*
 * Serializable reply holding a task version string and a float money amount.
 */
package com.dorrevik.cooler.net.resp;

import java.io.Serializable;

public class RedPacketResp implements Serializable {
    public String task_version;//	任务版本
    public float money;//	金币
}
