// Stand-in for the ad SDK's splash ad (com.bytedance.sdk.openadsdk.CSJSplashAd), written from this app's calls: an ad service, not rebuilt; none is ever loaded.
package com.bytedance.sdk.openadsdk;

public interface CSJSplashAd {
    void setSplashAdListener(SplashAdListener listener);

    MediationManager getMediationManager();

    void showSplashView(android.view.ViewGroup container);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
