/*
 * Gson-mapped init reply holding an AES key, timestamp, expiry, refresh key and channel info, each
 * under its own JSON key.
 */
package com.dorrevik.cooler.net.resp;

import com.google.gson.annotations.SerializedName;
import com.dorrevik.cooler.data.entity.ChannelInfo;

import java.io.Serializable;

public class InitResp implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("aesKey")
    public String aesKey;
    @SerializedName("timestamp")
    public Long timestamp;
    @SerializedName("expiresIn")
    public Long expiresIn;
    @SerializedName("accessRefreshKey")
    public String accessRefreshKey;
    @SerializedName("channelInfo")
    public ChannelInfo channelInfo;

    /**
     * The text covers the four scalar fields; channelInfo is not printed.
     */
    @Override
    public String toString() {
        return "InitResp{" +
                "aesKey='" + aesKey + '\'' +
                ", timestamp=" + timestamp +
                ", expiresIn=" + expiresIn +
                ", accessRefreshKey='" + accessRefreshKey + '\'' +
                '}';
    }
}
