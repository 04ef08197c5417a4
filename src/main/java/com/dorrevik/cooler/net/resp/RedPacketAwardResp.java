package com.dorrevik.cooler.net.resp;

import java.io.Serializable;

public class RedPacketAwardResp implements Serializable {
    public String percent;//奖励的进度	String	正
    /**
     * levelPercent is a double, while percent and step arrive as Strings.
     */
    public double levelPercent;//级别的进度	只能上报级别的进度，一个进度对应一个百分数
    public int level;//	等级 	int
    public String step;//当前的进度	String
    public String totalMoney;//累计的金额	String
    public String gold;//累计的金币	String	正
    public String curMoney;//当前的金额	String	正
}
