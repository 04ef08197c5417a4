package com.dorrevik.cooler.net.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped reply with user id, nickname and avatar URL; toString prints all three for logging.
 */
public class TestResp implements Serializable {

    /**
     * The JSON key customerId fills the field named id, so code must use id.
     */
    @SerializedName("customerId")
    public int id;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatarUrl")
    public String avatarUrl;

    @Override
    public String toString() {
        return "TestResp{" +
                "id=" + id +
                ", nickname='" + nickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
