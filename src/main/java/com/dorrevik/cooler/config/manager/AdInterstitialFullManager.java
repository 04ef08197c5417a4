/*
 * Loads a full-screen video ad in one of two ways: laodAdWithCallback keeps it until showAd() is
 * called, and laodAndShowAd shows it as soon as it loads. Both paths build the same slot and
 * forward load, cache and error events to the caller's FullScreenVideoAdListener. showAd() wraps
 * the caller's interaction listener, records bar clicks through AdUtils, and shows the ad in the
 * activity given at construction. destroy() releases the ad through the mediation manager and
 * nulls the activity and listeners, which turns later show attempts and callbacks into no-ops.
 */
package com.dorrevik.cooler.config.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.dorrevik.cooler.config.AppConst;
import com.dorrevik.cooler.utils.AdUtils;

public class AdInterstitialFullManager {
    private static final String TAG = AppConst.TAG_PRE + AdInterstitialFullManager.class.getSimpleName();
    /**
     * Not final: destroy() sets it to null, and showAd() checks it.
     */
    private Activity mActivity;

    /**
     * Each load callback overwrites this without destroying the ad it held before.
     */
    private TTFullScreenVideoAd mFullVideoAd;
    /**
     * Both caller listeners may be null and are cleared by destroy(), so every forward checks
     * them.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener;
    private TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener;


    /**
     * Nothing loads here; call laodAdWithCallback or laodAndShowAd next.
     */
    public AdInterstitialFullManager(Activity activity,
                                     TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener,
                                     TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        this.mActivity = activity;
        this.fullScreenVideoAdListener = fullScreenVideoAdListener;
        this.fullScreenVideoAdInteractionListener = fullScreenVideoAdInteractionListener;
    }

    /*** loaded full screen ad*/
    public TTFullScreenVideoAd getFullVideoAd() {
        // Null until a load callback arrives.
        return mFullVideoAd;
    }

    /*** load ad, and callback when success.*/
    public void laodAdWithCallback(String mAdUnitId) {
        // Asks for one vertical ad with media extra "1". Two MediationAdSlot objects are passed,
        // both muted at volume 0.7 with SurfaceView playback, bid notification and the same
        // scenario ID; they differ only in reward name and amount.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setAdCount(1)

                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setRewardName("仙豆")//reward name
                        .setRewardAmount(6)//reward amount
                        .setUseSurfaceView(true)
                        .setBidNotify(true)
                        .setScenarioId("2222222222222222")
                        .build())
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediaExtra("1")
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setRewardName("激励视频名称")
                        .setRewardAmount(245)
                        .setMuted(true)
                        .setVolume(0.7F)
                        .setUseSurfaceView(true)
                        .setBidNotify(true)
                        .setScenarioId("2222222222222222")
                        .build())
                .build();
        // A new TTAdNative is created per call, so overlapping loads are separate requests.
        TTAdSdk.getAdManager().createAdNative(mActivity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // This path forwards errors without logging them and without touching
                // mFullVideoAd, so an earlier loaded ad stays available to showAd().
                if (null != fullScreenVideoAdListener) {
                    fullScreenVideoAdListener.onError(i, s);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Stored before the caller is told, so getFullVideoAd() already returns this ad
                // inside the caller's callback.
                mFullVideoAd = ttFullScreenVideoAd;
                if (null != fullScreenVideoAdListener) {
                    fullScreenVideoAdListener.onFullScreenVideoAdLoad(ttFullScreenVideoAd);
                }
            }

            // Both cached overloads are only forwarded; neither changes the stored ad.
            @Override
            public void onFullScreenVideoCached() {
                if (null != fullScreenVideoAdListener) {
                    fullScreenVideoAdListener.onFullScreenVideoCached();
                }

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (null != fullScreenVideoAdListener) {
                    fullScreenVideoAdListener.onFullScreenVideoCached(ttFullScreenVideoAd);
                }
            }
        });
    }

    /*** load ad, and show on load .*/
    public void laodAndShowAd(String mAdUnitId) {
        // Same slot as the one laodAdWithCallback builds.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setAdCount(1)

                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setRewardName("仙豆")//reward name
                        .setRewardAmount(6)//reward amount
                        .setUseSurfaceView(true)
                        .setBidNotify(true)
                        .setScenarioId("2222222222222222")
                        .build())
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediaExtra("1")
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setRewardName("激励视频名称")
                        .setRewardAmount(245)
                        .setMuted(true)
                        .setVolume(0.7F)
                        .setUseSurfaceView(true)
                        .setBidNotify(true)
                        .setScenarioId("2222222222222222")
                        .build())
                .build();
        TTAdSdk.getAdManager().createAdNative(mActivity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // This path logs the error code and message before forwarding.
                Log.e(TAG, "onError" + i + ":" + s);
                if (null != fullScreenVideoAdListener) {
                    fullScreenVideoAdListener.onError(i, s);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Here the caller is told first, so getFullVideoAd() inside that callback still
                // returns the previous ad or null; the new ad is stored and shown right after.
                if (null != fullScreenVideoAdListener) {
                    fullScreenVideoAdListener.onFullScreenVideoAdLoad(ttFullScreenVideoAd);
                }
                mFullVideoAd = ttFullScreenVideoAd;
                // If destroy() ran while loading, mActivity is null and showAd() returns without
                // showing.
                showAd();
            }

            @Override
            public void onFullScreenVideoCached() {
                if (null != fullScreenVideoAdListener) {
                    fullScreenVideoAdListener.onFullScreenVideoCached();
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (null != fullScreenVideoAdListener) {
                    fullScreenVideoAdListener.onFullScreenVideoCached(ttFullScreenVideoAd);
                }
            }
        });
    }

    /**
     * Does nothing when no ad has loaded or after destroy(). The interaction listener is set again
     * on every call before showing in mActivity.
     */
    public void showAd() {
        if (null == mFullVideoAd || null == mActivity) {
            return;
        }
        // A fresh wrapper is set each time; it reads the caller listener at event time, so events
        // after destroy() are dropped.
        mFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                if (null != fullScreenVideoAdInteractionListener) {
                    fullScreenVideoAdInteractionListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (null != fullScreenVideoAdInteractionListener) {
                    fullScreenVideoAdInteractionListener.onAdVideoBarClick();
                }
                // recordAdClick runs after the caller's bar click callback, the reverse order of the
                // reward manager.
                AdUtils.recordAdClick();
            }

            // Close, complete and skip events are forwarded unchanged, with no click recording.
            @Override
            public void onAdClose() {
                if (null != fullScreenVideoAdInteractionListener) {
                    fullScreenVideoAdInteractionListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if (null != fullScreenVideoAdInteractionListener) {
                    fullScreenVideoAdInteractionListener.onVideoComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (null != fullScreenVideoAdInteractionListener) {
                    fullScreenVideoAdInteractionListener.onSkippedVideo();
                }
            }
        });
        // Shown in the activity passed to the constructor.
        mFullVideoAd.showFullScreenVideoAd(mActivity);
    }


    /**
     * Goes through the mediation manager. mFullVideoAd is not cleared, but callbacks arriving
     * later no longer reach the caller, and a load still pending is not shown.
     */
    public void destroy() {
        if (null != mFullVideoAd) {
            mFullVideoAd.getMediationManager().destroy();
        }
        // Clearing mActivity is what makes showAd() return early from here on.
        mActivity = null;
        fullScreenVideoAdListener = null;
        fullScreenVideoAdInteractionListener = null;
    }
}
