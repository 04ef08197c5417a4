// Stand-in for the ad SDK's entry point (com.bytedance.sdk.openadsdk), written from this app's calls: an ad service, not rebuilt.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Hands out the loader for the app's ad managers. No ad network is behind it.
 */
public class TTAdSdk {

    public static AdManager getAdManager() {
        return new AdManager();
    }

    /** The manager the SDK returns; the app only asks it for a loader. */
    public static class AdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative();
        }
    }
}
