/*
 * One withdrawal record read from JSON, with money and status kept as strings.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawalRecordInfo implements Serializable {
    @SerializedName("money")
    public String money;
    @SerializedName("status")
    public String status;
    /**
     * The JSON key datetime is read into the field named time.
     */
    @SerializedName("datetime")
    public String time;
    @SerializedName("orderid")
    public String orderid;
    @SerializedName("remark")
    public String remark;
    @SerializedName("name")
    public String name;


}
