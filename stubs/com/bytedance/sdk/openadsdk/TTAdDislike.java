// Stand-in for the ad SDK's dislike callback (com.bytedance.sdk.openadsdk.TTAdDislike), written from this app's calls: an ad service, not rebuilt.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    /** Told when the user closes an ad through its dislike menu. */
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
