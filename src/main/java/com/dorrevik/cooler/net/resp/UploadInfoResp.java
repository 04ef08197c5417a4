/*
 * Serializable reply holding an upload token and a domain string.
 */
package com.dorrevik.cooler.net.resp;

import java.io.Serializable;

public class UploadInfoResp implements Serializable {
    public String token;
    public String domain;
}
