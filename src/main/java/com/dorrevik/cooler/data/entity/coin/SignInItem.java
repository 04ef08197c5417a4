/*
 * One sign-in entry from JSON: a title, two prize amounts, a show-more flag, a day number, a
 * status and a setting id.
 */
package com.dorrevik.cooler.data.entity.coin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignInItem implements Serializable {

    @SerializedName("title")
    public String title;

    @SerializedName("prizeMoney")
    public Float prizeMoney;

    @SerializedName("morePrizeMoney")
    public Float morePrizeMoney;
    /**
     * JSON key showMore is read into isShowMore. Boxed types let each field stay null when no
     * value is set.
     */
    @SerializedName("showMore")
    public Boolean isShowMore;


    @SerializedName("day")
    public Long day;

    @SerializedName("status")
    public Long status;


    @SerializedName("siginSettingId")
    public Long siginSettingId;
}
