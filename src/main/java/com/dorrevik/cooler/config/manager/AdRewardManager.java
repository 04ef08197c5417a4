/*
 * Loads a reward video ad, keeps it in mGMRewardAd, and shows it on request. Load, cache and error
 * events are logged and passed to the caller's RewardVideoAdListener. showAd() then attaches a
 * wrapper that forwards every interaction event, including reward verify and arrival, to the
 * caller's RewardAdInteractionListener and records bar clicks through AdUtils. Call
 * laodAdWithCallback before showAd(), which does nothing until a load has succeeded. destroy()
 * releases the ad through the mediation manager but clears only the load listener.
 */
package com.dorrevik.cooler.config.manager;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dorrevik.cooler.config.AppConst;
import com.dorrevik.cooler.utils.AdUtils;

public class AdRewardManager {
    /**
     * Unlike the other managers, the tag is TAG_PRE alone with no class name.
     */
    private static final String TAG = AppConst.TAG_PRE;
    private final Activity mActivity;

    /**
     * Null until the first load callback; each later load overwrites it without destroying the
     * earlier ad, and destroy() does not clear it.
     */
    private TTRewardVideoAd mGMRewardAd;
    /**
     * Either caller listener may be null, so each forward checks it first.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener;
    private TTAdNative.RewardVideoAdListener rewardVideoAdListener;


    public AdRewardManager(Activity activity,
                           TTAdNative.RewardVideoAdListener rewardVideoAdListener,
                           TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        this.mActivity = activity;
        this.rewardVideoAdListener = rewardVideoAdListener;
        this.rewardAdInteractionListener = rewardAdInteractionListener;
    }

    /*** loaded reward ad*/
    public TTRewardVideoAd getGMRewardAd() {
        return mGMRewardAd;
    }

    /*** loadad, and callback when successed.*/
    public void laodAdWithCallback(String mAdUnitId) {
        // Plain slot: one vertical ad and no mediation options, unlike the interstitial manager; a
        // new TTAdNative is made per call.
        TTAdSdk.getAdManager().createAdNative(mActivity)
                .loadRewardVideoAd(
                        new AdSlot.Builder()
                                .setCodeId(mAdUnitId)
                                .setAdCount(1)
                                .setOrientation(TTAdConstant.VERTICAL)
                                .build(),
                        new TTAdNative.RewardVideoAdListener() {
                            @Override
                            public void onError(int i, String s) {
                                // All load events here are logged at error level under TAG before
                                // being forwarded.
                                Log.e(TAG, "onError" + i + ":" + s);
                                if (null != rewardVideoAdListener) {
                                    rewardVideoAdListener.onError(i, s);
                                }
                            }

                            @Override
                            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                                Log.e(TAG, "onRewardVideoAdLoad");
                                // Stored before the caller is told, so getGMRewardAd() and
                                // showAd() work from inside the caller's callback.
                                mGMRewardAd = ttRewardVideoAd;
                                if (null != rewardVideoAdListener) {
                                    rewardVideoAdListener.onRewardVideoAdLoad(ttRewardVideoAd);
                                }
                            }

                            @Override
                            public void onRewardVideoCached() {
                                Log.e(TAG, "onRewardVideoCached");
                                if (null != rewardVideoAdListener) {
                                    rewardVideoAdListener.onRewardVideoCached();
                                }
                            }

                            @Override
                            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                                Log.e(TAG, "onRewardVideoCached");
                                if (null != rewardVideoAdListener) {
                                    rewardVideoAdListener.onRewardVideoCached(ttRewardVideoAd);
                                }
                            }
                        });
    }

    public void showAd() {
        // Unlike the interstitial manager, there is no activity check, as mActivity is final and
        // never cleared.
        if (null == mGMRewardAd) {
            return;
        }
        // A new wrapper is set on each call; it reads rewardAdInteractionListener at event time.
        mGMRewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                if (null != rewardAdInteractionListener) {
                    rewardAdInteractionListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                // recordAdClick runs before the caller's bar click callback.
                AdUtils.recordAdClick();
                if (null != rewardAdInteractionListener) {
                    rewardAdInteractionListener.onAdVideoBarClick();
                }
            }

            @Override
            public void onAdClose() {
                if (null != rewardAdInteractionListener) {
                    rewardAdInteractionListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if (null != rewardAdInteractionListener) {
                    rewardAdInteractionListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (null != rewardAdInteractionListener) {
                    rewardAdInteractionListener.onVideoError();
                }
            }

            // Reward verify and arrival arguments pass through unchanged; no reward logic runs in
            // this class.
            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                if (null != rewardAdInteractionListener) {
                    rewardAdInteractionListener.onRewardVerify(b, i, s, i1, s1);
                }
            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                if (null != rewardAdInteractionListener) {
                    rewardAdInteractionListener.onRewardArrived(b, i, bundle);
                }
            }

            @Override
            public void onSkippedVideo() {
                if (null != rewardAdInteractionListener) {
                    rewardAdInteractionListener.onSkippedVideo();
                }
            }
        });

        // Shown in the activity passed to the constructor.
        mGMRewardAd.showRewardVideoAd(mActivity);
    }

    public void destroy() {
        if (null != mGMRewardAd) {
            mGMRewardAd.getMediationManager().destroy();
        }
        // Only the load listener is cleared, so interaction events from an ad already shown still
        // reach the caller.
        rewardVideoAdListener = null;
    }
}
