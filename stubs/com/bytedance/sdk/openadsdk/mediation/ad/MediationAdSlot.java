// Stand-in for the ad SDK's mediation settings (com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot), written from this app's calls: an ad service, not rebuilt.
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Mediation settings of an ad request. No ad is ever served, so they are taken and not kept.
 */
public class MediationAdSlot {

    public static class Builder {
        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setUseSurfaceView(boolean use) {
            return this;
        }

        public Builder setBidNotify(boolean notify) {
            return this;
        }

        public Builder setScenarioId(String id) {
            return this;
        }

        public Builder setSplashShakeButton(boolean shake) {
            return this;
        }

        public Builder setSplashPreLoad(boolean preload) {
            return this;
        }

        public Builder setRewardAmount(int amount) {
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
