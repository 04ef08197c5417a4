/*
 * Loads one feed ad through TTAdSdk, renders it with a mediation express render listener, and puts
 * its view into the caller's container when rendering succeeds. Load results go to the caller's
 * FeedAdListener. Render, show and click events go to the caller's MediationExpressRenderListener,
 * and clicks are also recorded through AdUtils. The ad is kept in mGMUnifiedNativeAd until the
 * next non-empty load or destroy() releases it. A dislike choice empties and hides the container.
 */
package com.dorrevik.cooler.config.manager;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.dorrevik.cooler.config.AppConst;
import com.dorrevik.cooler.config.UIUtils;
import com.dorrevik.cooler.utils.AdUtils;

import java.util.List;

public class AdFeedManager {
    private static final String TAG = AppConst.TAG_PRE + AdFeedManager.class.getSimpleName();
    private final Activity mActivity;

    /**
     * Null before the first non-empty load and after destroy(); there is no getter, so only this
     * class uses it.
     */
    private TTFeedAd mGMUnifiedNativeAd;

    /**
     * Caller listeners may be null and are cleared by destroy(), so each forwarding call checks
     * them.
     */
    private MediationExpressRenderListener expressRenderListener;
    private TTAdNative.FeedAdListener mGMNativeAdLoadCallback;

    public AdFeedManager(Activity activity,
                         TTAdNative.FeedAdListener mGMNativeAdLoadCallback,
                         MediationExpressRenderListener expressRenderListener) {
        this.mActivity = activity;
        this.mGMNativeAdLoadCallback = mGMNativeAdLoadCallback;
        this.expressRenderListener = expressRenderListener;
    }

    /*** loadad, and callback when successed.*/
    public void loadAd(String adUnitId,
                       ViewGroup container,
                       int nativeViewWidth, int nativeViewHeight) {

        // Requests one vertical ad with a fixed user ID, and the int sizes are converted by
        // UIUtils.dp2px. The mediation slot sets video volume 0.7, SurfaceView playback, bid
        // notification, a scenario ID, splash shake and preload flags, reward amount 500 and a
        // visible close button.
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setImageAcceptedSize(UIUtils.dp2px(mActivity, nativeViewWidth), UIUtils.dp2px(mActivity, nativeViewHeight))
                .setAdCount(1)
                .setUserID("1234")
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setVolume(0.7f)//setup video volume
                        .setUseSurfaceView(true)//use surface view for video
                        .setBidNotify(true)

                        .setScenarioId("scenarioid")
                        .setSplashShakeButton(true)
                        .setSplashPreLoad(true)

                        //reward params, rewardAmount, rewardName
                        .setRewardAmount(500)
                        .setRewardName("rewardname")
                        .setAllowShowCloseBtn(true)
                        .build())
                .build();

        // Each call creates its own TTAdNative, so overlapping loads are separate requests and the
        // last to return keeps its ad.
        TTAdSdk.getAdManager().createAdNative(mActivity).loadFeedAd(mAdSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // A failed load leaves any earlier ad and its view in place.
                Log.e(TAG, "onError" + i + ":" + s);
                if (null != mGMNativeAdLoadCallback) {
                    mGMNativeAdLoadCallback.onError(i, s);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list != null && list.size() > 0) {
                    // Only the first ad is kept; each successful load releases and replaces the
                    // stored one.
                    if (null != mGMUnifiedNativeAd) {
                        mGMUnifiedNativeAd.destroy();
                    }
                    mGMUnifiedNativeAd = list.get(0);
                    // Set before render() below so the render result reaches this wrapper.
                    mGMUnifiedNativeAd.setExpressRenderListener(new MediationExpressRenderListener() {
                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            if (null != expressRenderListener) {
                                expressRenderListener.onRenderFail(view, msg, code);
                            }
                        }

                        @Override
                        public void onAdClick() {
                            // recordAdClick runs before the caller's click callback.
                            AdUtils.recordAdClick();
                            if (null != expressRenderListener) {
                                expressRenderListener.onAdClick();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            if (null != expressRenderListener) {
                                expressRenderListener.onAdShow();
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height, boolean isGlobalAvailable) {
                            if (null != expressRenderListener) {
                                expressRenderListener.onRenderSuccess(view, width, height, isGlobalAvailable);
                            }
                            // getAdView() is read from the field when rendering succeeds. The
                            // container is cleared and the view detached from any old parent
                            // first, because an Android View can have only one parent.
                            View bannerView = mGMUnifiedNativeAd.getAdView();
                            if (bannerView != null) {
                                container.removeAllViews();
                                UIUtils.removeFromParent(bannerView);
                                container.addView(bannerView);
                            }
                        }
                    });
                    mGMUnifiedNativeAd.render();
                    // Picking a dislike reason clears and hides the container; cancel and show are
                    // ignored.
                    mGMUnifiedNativeAd.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            container.removeAllViews();
                            container.setVisibility(View.GONE);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });
                }
                // Runs for every load, even a null or empty list, which keeps the stored ad as it
                // was.
                if (null != mGMNativeAdLoadCallback) {
                    mGMNativeAdLoadCallback.onFeedAdLoad(list);
                }
            }
        });
    }

    /**
     * Releases the ad and clears both listeners; a load finishing later still stores and renders
     * its ad, but no caller callback runs.
     */
    public void destroy() {
        if (null != mGMUnifiedNativeAd) {
            mGMUnifiedNativeAd.destroy();
        }
        mGMUnifiedNativeAd = null;
        expressRenderListener = null;
        mGMNativeAdLoadCallback = null;
    }
}
