/*
 * Serializable reply whose only content is a single string field.
 */
package com.dorrevik.cooler.net.resp;

import java.io.Serializable;

public class WithdrawalResp implements Serializable {
    public String t;
}
