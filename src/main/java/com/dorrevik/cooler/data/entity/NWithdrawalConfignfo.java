/*
 * Holds one withdrawal option: display, verification, timing and per-category count fields.
 * Options are ordered by their numeric money amount, so a list of them sorts in ascending order of
 * money.
 */
package com.dorrevik.cooler.data.entity;

import java.io.Serializable;

public class NWithdrawalConfignfo implements Serializable, Comparable<NWithdrawalConfignfo> {

    public int platform;
    public int is_show;
    public int is_need_verify;
    public int id;
    public String money;
    public String desc;
    public int withdraw_time_cate;
    public int withdraw_cate;
    public int withdraw_type;
    public int withdraw_time;
    public int withdraw_count;
    public int count;
    public int todayWithdrawCount;
    public int totalWithdrawCount;
    public int gameContinueCount;
    public int gameTotalCount;
    public int jubaoContinueCount;
    public int jubaoTotalCount;
    public int searchContinueCount;
    public int searchTotalCount;
    public boolean isSelect = false;


    /**
     * Parses both money strings as floats and returns the sign of their difference. For example,
     * "10" against "2.5" gives 7.5, so the result is 1. A null or non-numeric money throws.
     */
    @Override
    public int compareTo(NWithdrawalConfignfo o) {
        return Float.parseFloat(money) - Float.parseFloat(o.money) > 0 ? 1 : Float.parseFloat(money) - Float.parseFloat(o.money) < 0 ? -1 : 0;
    }
}
