package com.dorrevik.cooler.net.resp;

import java.io.Serializable;

/**
 * Result of user/get-jubao-result; nothing reads its fields.
 */
public class JvBaoResultResp implements Serializable {
}
