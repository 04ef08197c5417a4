/*
 * Gson maps the JSON keys code, money and status onto fields of the same names.
 */
package com.dorrevik.cooler.net.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvitationCodeResp implements Serializable {

    @SerializedName("code")
    public String code;
    @SerializedName("money")
    public double money;
    @SerializedName("status")
    public int status;

}
