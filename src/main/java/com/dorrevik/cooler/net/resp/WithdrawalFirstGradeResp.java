/*
 * Serializable reply with one float read from the JSON key money.
 */
package com.dorrevik.cooler.net.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawalFirstGradeResp implements Serializable {
    @SerializedName("money")
    public float money;
}
