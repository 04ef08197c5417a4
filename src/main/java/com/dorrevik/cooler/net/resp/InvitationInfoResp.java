/*
 * Gson-mapped invitation summary: float money totals, friend count, inviter name, an inviter
 * presence flag and a code string.
 */
package com.dorrevik.cooler.net.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvitationInfoResp implements Serializable {

    @SerializedName("cumulativeMoney")
    public float cumulativeMoney;
    @SerializedName("friendNumber")
    public int friendNumber;
    @SerializedName("todayMoney")
    public float todayMoney;
    @SerializedName("inviterName")
    public String inviterName;
    /**
     * The JSON key isHasInviter is kept verbatim as the field name.
     */
    @SerializedName("isHasInviter")
    public boolean isHasInviter;
    @SerializedName("code")
    public String code;
}
