/*
 * Serializable reply whose only content is a float money amount.
 */
package com.dorrevik.cooler.net.resp;

import java.io.Serializable;

public class TempMoneySettingResp implements Serializable {
    public float money;
}
