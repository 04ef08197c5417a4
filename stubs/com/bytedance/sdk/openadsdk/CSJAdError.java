// Stand-in for the ad SDK's error (com.bytedance.sdk.openadsdk.CSJAdError), written from this app's calls: an ad service, not rebuilt.
package com.bytedance.sdk.openadsdk;

/**
 * Why a splash ad did not load.
 */
public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
