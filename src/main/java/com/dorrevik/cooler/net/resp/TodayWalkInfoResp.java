package com.dorrevik.cooler.net.resp;

import java.io.Serializable;

/**
 * 提交了新的步数 返回
 */
public class TodayWalkInfoResp implements Serializable {
    public boolean isGetNewMoneyRed;//是否得到达标的金币红包
    public boolean isGetNewWingRed;//是否得到翅膀
    public boolean isGetTodayWalkRed;//是否领取了今日
    public int walk;//今日步数
    public float walkWingRate;// 步数和翅膀的转化比例
    public float newMoneyRed;//达标的金额
    /**
     * newWingRed is a boxed Long and null when absent; the other fields default to 0 or false.
     */
    public Long newWingRed; // 获得的翅膀
}
