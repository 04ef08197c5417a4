/*
 * Subclass of the SDK's MediationSplashRequestInfo whose one constructor hands adnName, codeId,
 * appId and appKey unchanged to the parent constructor.
 */
package com.dorrevik.cooler.config;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

public class MediationSplashRequestInfoReal extends MediationSplashRequestInfo {

    public MediationSplashRequestInfoReal(String adnName, String codeId, String appId, String appKey) {
        super(adnName, codeId, appId, appKey);
    }

}
