/*
 * Serializable reply whose only content is the boolean flag isRed.
 */
package com.dorrevik.cooler.net.resp;

import java.io.Serializable;

public class RedDeviceCheckResp implements Serializable {

    public boolean isRed;
}
