/*
 * Request wrapper whose whole body is one string field named data.
 */
package com.dorrevik.cooler.net.req;

public class EncryptionBaseRequest {
    public String data;
}
