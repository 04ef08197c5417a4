// Stand-in for the ad SDK's render listener (com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener), written from this app's calls: an ad service, not rebuilt.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onRenderFail(View view, String message, int code);

    void onAdClick();

    void onAdShow();

    void onRenderSuccess(View view, float width, float height, boolean isGlobalAvailable);
}
