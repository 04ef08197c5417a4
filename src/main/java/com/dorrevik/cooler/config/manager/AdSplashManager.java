/*
 * Loads one full-screen splash ad through the ad SDK and relays its callbacks to two listeners
 * given at construction: one for load and render results, one for show, click and close events.
 * The request asks for a single ad sized to the screen in pixels and carries a mediation request
 * info. Only a render success stores the ad and attaches the interaction relay, so getSplashAd
 * returns null until then. destroy releases the stored ad's mediation manager and clears both
 * listeners, after which the null checks stop any late callback from being forwarded.
 */
package com.dorrevik.cooler.config.manager;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.dorrevik.cooler.config.UIUtils;

/**
 * 开屏广告工具类
 */
public class AdSplashManager {
    private static final String TAG = "AdSplashManager";
    private static final int AD_TIME_OUT = 4000;

    /**
     * Set only when the SDK reports render success; a failed load, a failed render or a load
     * success alone leave it unchanged, and destroy resets it to null.
     */
    private CSJSplashAd mSplashAd;
    private final Activity mActivity;
    /**
     * Not final so destroy can clear them; every relay checks for null first, so either listener
     * may also be passed in as null.
     */
    private TTAdNative.CSJSplashAdListener mSplashAdListener;
    private CSJSplashAd.SplashAdListener adInteractionListener;

    public AdSplashManager(Activity activity, TTAdNative.CSJSplashAdListener splashAdListener,CSJSplashAd.SplashAdListener adInteractionListener) {
        mActivity = activity;
        mSplashAdListener = splashAdListener;
        this.adInteractionListener = adInteractionListener;
    }

    public CSJSplashAd getSplashAd() {
        return mSplashAd;
    }

    /**
     * Builds a new loader and request on every call and never cancels an earlier one, so
     * overlapping calls leave mSplashAd holding whichever ad renders last. The final 3000 passed
     * to loadSplashAd is the SDK's timeout in milliseconds.
     */
    public void loadSplashAd(String codeId) {
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        //创建广告请求参数AdSlot
        MediationSplashRequestInfo mMediationSplashRequestInfo = new MediationSplashRequestInfo("pangle", "YOUR_SPLASH_CODE_ID", "YOUR_APP_ID", "") {
        };
        // Image and express sizes are both the full screen width and height in pixels, so the ad
        // fills the screen in either rendering mode.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(mActivity), UIUtils.getScreenHeightInPx(mActivity))
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthInPx(mActivity), UIUtils.getScreenHeightInPx(mActivity))
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMediationSplashRequestInfo(mMediationSplashRequestInfo) //Mediation扩展兼容参数
                        .build())
                .setAdCount(1)
                .build();

        //加载开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Only forwarded; mSplashAd keeps whatever an earlier call stored.
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                if (mSplashAdListener!=null){
                    mSplashAdListener.onSplashLoadFail(error);
                }
            }

            //渲染成功
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // Stored before forwarding so a listener that calls getSplashAd inside this
                // callback already sees the new ad.
                mSplashAd = ad;
                if (mSplashAdListener!=null){
                    mSplashAdListener.onSplashRenderSuccess(ad);
                }
                // The relay reads adInteractionListener when each event fires, not when it is
                // attached, so clearing it in destroy also silences events from an ad already
                // showing.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {

                        if (adInteractionListener!=null){
                            adInteractionListener.onSplashAdShow(ad);
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        if (adInteractionListener!=null){
                            adInteractionListener.onSplashAdClick(ad);
                        }

                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        if (adInteractionListener!=null){
                            adInteractionListener.onSplashAdClose(ad,closeType);
                        }
                    }
                });
            }

            //渲染失败
            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                if (mSplashAdListener!=null){
                    mSplashAdListener.onSplashRenderFail(ad, error);
                }
            }

            //加载开屏广告成功
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // The loaded ad is forwarded but not stored; it becomes available from getSplashAd
                // only after its render succeeds.
                if (mSplashAdListener!=null){
                    mSplashAdListener.onSplashLoadSuccess(ad);
                }
            }
        }, 3000);
    }

    /**
     * Calling this twice, or before any render, is harmless because of the null check; afterwards
     * getSplashAd returns null.
     */
    public void destroy() {
        if (mSplashAd != null) {
            mSplashAd.getMediationManager().destroy();
        }
        mSplashAd = null;
        adInteractionListener = null;
        mSplashAdListener = null;
    }
}
