/*
 * Serializable holder of one channel's settings: its name, a game switch, version and status pairs
 * for Android, iOS and mini-app, and four integer values.
 */
package com.dorrevik.cooler.data.entity;

import java.io.Serializable;

/**
 * 渠道包产品参数实体类
 */
public class ChannelInfo implements Serializable {

    public String channel;
    public boolean isCanGame;
    public String android_version;
    public int oppo_rate;
    public int csj_callback_rate;
    public int register_ecpm;
    public int actice_callback_rate;
    public boolean android_status;
    public String ios_version;
    public boolean ios_status;
    public String miniapp_version;
    public boolean miniapp_status;

    /**
     * Lists all twelve fields in declaration order and wraps the four String fields in single
     * quotes; a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "ChannelInfo{" +
                "channel='" + channel + '\'' +
                ", isCanGame=" + isCanGame +
                ", android_version='" + android_version + '\'' +
                ", oppo_rate=" + oppo_rate +
                ", csj_callback_rate=" + csj_callback_rate +
                ", register_ecpm=" + register_ecpm +
                ", actice_callback_rate=" + actice_callback_rate +
                ", android_status=" + android_status +
                ", ios_version='" + ios_version + '\'' +
                ", ios_status=" + ios_status +
                ", miniapp_version='" + miniapp_version + '\'' +
                ", miniapp_status=" + miniapp_status +
                '}';
    }
}
