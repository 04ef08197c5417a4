/*
 * One withdrawal option: a string id and money, an int gold value, and a selection flag.
 */
package com.dorrevik.cooler.data.entity;

import java.io.Serializable;

public class WithdrawalConfignfo implements Serializable {
    public String id;
    public String money;
    public int gold;
    public boolean isSelect = false;
}
