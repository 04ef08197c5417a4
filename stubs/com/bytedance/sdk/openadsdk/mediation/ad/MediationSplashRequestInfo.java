// Stand-in for the ad SDK's splash fallback settings (com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo), written from this app's calls: an ad service, not rebuilt.
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Which network and ids a splash request falls back to. No ad is ever served, so they are not kept.
 */
public abstract class MediationSplashRequestInfo {

    public MediationSplashRequestInfo(String adnName, String codeId, String appId, String appKey) {
    }
}
