// Stand-in for the ad SDK's error (com.bytedance.sdk.openadsdk.CSJAdError), written from this app's calls: an ad service, not rebuilt.
package com.bytedance.sdk.openadsdk;

/**
 * Why a splash ad did not load. The app only hands it on, so it carries nothing.
 */
public class CSJAdError {
}
