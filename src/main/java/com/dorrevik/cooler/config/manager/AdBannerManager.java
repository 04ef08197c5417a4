/*
 * Loads one banner express ad through TTAdSdk, renders it, and places its view in a caller's
 * container once rendering succeeds. Load results and interaction events pass through wrapper
 * listeners to the two caller listeners given at construction, and clicks are also recorded
 * through AdUtils. The loaded ad lives in mBannerViewAd; each non-empty load replaces it and
 * destroy() releases it. Choosing a dislike reason empties and hides the container. Calling
 * destroy() when the screen goes away stops later callbacks from reaching the caller.
 */
package com.dorrevik.cooler.config.manager;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.dorrevik.cooler.config.AppConst;
import com.dorrevik.cooler.config.UIUtils;
import com.dorrevik.cooler.utils.AdUtils;

import java.util.List;

public class AdBannerManager {
    private static final String TAG = AppConst.TAG_PRE + AdBannerManager.class.getSimpleName();
    private final Activity mActivity;
    private int width;
    private int height;
    /**
     * Current ad: null before the first non-empty load and after destroy(), and the first list
     * element after each load.
     */
    private TTNativeExpressAd mBannerViewAd;


    /**
     * Either caller listener may be null, so every forwarding call checks it first.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener;

    private TTAdNative.NativeExpressAdListener nativeExpressAdListener;
    private String mAdUnitId;

    public AdBannerManager(Activity activity,
                           TTAdNative.NativeExpressAdListener nativeExpressAdListener,
                           TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener) {
        this.mActivity = activity;
        this.nativeExpressAdListener = nativeExpressAdListener;
        this.expressAdInteractionListener = expressAdInteractionListener;
    }

    /*** loaded banner ad*/
    public TTNativeExpressAd getBannerAd() {
        // Returns null until a non-empty load has arrived, and again after destroy().
        return mBannerViewAd;
    }


    /*** loadad, and callback when successed.*/
    public void loadAdWithCallback(String mAdUnitId, ViewGroup container, float expressViewWidth, float expressViewHeight) {
        // Width and height arrive in dp and go through UIUtils.dp2px before being set as the
        // accepted image size; the mediation slot keeps builder defaults.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setImageAcceptedSize(UIUtils.dp2px(mActivity, expressViewWidth), UIUtils.dp2px(mActivity, expressViewHeight))
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .build())
                .build();
        // A new TTAdNative is created per call, so overlapping calls are separate requests and
        // whichever returns last holds mBannerViewAd.
        TTAdSdk.getAdManager().createAdNative(mActivity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // On failure any earlier ad stays in mBannerViewAd and in the container.
                Log.e(TAG, "onError" + i + ":" + s);
                if (null != nativeExpressAdListener) {
                    nativeExpressAdListener.onError(i, s);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && list.size() > 0) {
                    // Only the first ad is used; each successful load releases and replaces the
                    // stored one.
                    if (null != mBannerViewAd) {
                        mBannerViewAd.destroy();
                    }
                    mBannerViewAd = list.get(0);
                    // The wrapper is attached before render() below, so render callbacks reach it.
                    mBannerViewAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            // recordAdClick runs before the caller's click callback.
                            AdUtils.recordAdClick();
                            // destroy() clears this listener while a load may still be pending.
                            if (null != expressAdInteractionListener) {
                                expressAdInteractionListener.onAdClicked(view, type);
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            if (null != expressAdInteractionListener) {
                                expressAdInteractionListener.onAdShow(view, type);
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            if (null != expressAdInteractionListener) {
                                expressAdInteractionListener.onRenderFail(view, message, code);
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            if (null != expressAdInteractionListener) {
                                expressAdInteractionListener.onRenderSuccess(view, width, height);
                            }
                            // The view is read from the field at callback time. The container is
                            // emptied and the view detached from any old parent first, because an
                            // Android View can have only one parent.
                            View bannerView = mBannerViewAd.getExpressAdView();
                            if (bannerView != null) {
                                container.removeAllViews();
                                UIUtils.removeFromParent(bannerView);
                                container.addView(bannerView);
                            }
                        }
                    });
                    mBannerViewAd.render();
                    // Selecting a dislike reason empties the container and sets it GONE; cancel
                    // and show do nothing.
                    mBannerViewAd.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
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
                // The caller hears of every load, including a null or empty list, which leaves
                // mBannerViewAd unchanged; for a non-empty list render() has already been called.
                if (null != nativeExpressAdListener) {
                    nativeExpressAdListener.onNativeExpressAdLoad(list);
                }
            }
        });
    }


    /**
     * Releases the ad and drops both listeners; a load finishing afterwards no longer reaches
     * either of them.
     */
    public void destroy() {
        if (null != mBannerViewAd) {
            mBannerViewAd.destroy();
        }
        mBannerViewAd = null;
        nativeExpressAdListener = null;
        expressAdInteractionListener = null;
    }
}
