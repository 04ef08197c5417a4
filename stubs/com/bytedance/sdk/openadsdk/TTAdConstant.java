// Stand-in for the ad SDK's constants (com.bytedance.sdk.openadsdk.TTAdConstant), written from this app's calls: an ad service, not rebuilt.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    /** Portrait orientation of a requested video ad. */
    int VERTICAL = 1;
}
