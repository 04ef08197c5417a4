/*
 * Maps a user's account JSON onto one serializable object. It holds identity and profile strings,
 * several float money balances, progress counters, real-name data and account flags. Each field
 * takes the JSON key given in its annotation, so renaming a Java field leaves the wire format
 * unchanged.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {
    @SerializedName("userid")
    public String userid;
    @SerializedName("tempMoney")
    public float tempMoney;
    @SerializedName("money")
    public float money;
    @SerializedName("canWithdrawalMoney")
    public float canWithdrawalMoney;
    @SerializedName("hasWithdrawal")
    public boolean hasWithdrawal;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("channelName")
    public String channelName;
    /**
     * Initial values on the following fields are 0 for checkpoint, totalJuBaoNumber and level, and
     * 1 for status. These apply to any instance until a value is assigned.
     */
    @SerializedName("checkpoint")
    public int checkpoint = 0;
    @SerializedName("totalmoney")
    public float totalmoney;
    @SerializedName("totalJuBaoNumber")
    public int totalJuBaoNumber = 0;
    @SerializedName("level")
    public int level = 0;
    @SerializedName("isRealName")
    public boolean isRealName;
    @SerializedName("gameMoney")
    public float gameMoney;
    @SerializedName("videoMoney")
    public float videoMoney;
    @SerializedName("videoRedNumber")
    public int videoRedNumber;
    @SerializedName("realName")
    public String realName;
    @SerializedName("idCard")
    public String idCard;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("status")
    public int status = 1;
    /**
     * wing is a long, unlike the int counters, so it can hold values beyond the int range.
     */
    @SerializedName("wing")
    public long wing = 0;
    @SerializedName("name")
    public String name;
    @SerializedName("isAutoParticipateLuckyNineteen")
    public boolean isAutoParticipateLuckyNineteen = false;
    @SerializedName("bindingPhone")
    public String bindingPhone;
    @SerializedName("isBangWechat")
    public boolean isBangWechat = false;
    /**
     * isSubscribe is an int, not a boolean like the neighbouring flags, and starts at 0.
     */
    @SerializedName("isSubscribe")
    public int isSubscribe = 0;
}
