// Stand-in for the ad SDK's mediation manager of a loaded ad (com.bytedance.sdk.openadsdk), written from this app's calls: an ad service, not rebuilt.
package com.bytedance.sdk.openadsdk;

/** Frees a loaded ad. */
public interface MediationManager {
    void destroy();
}
