/*
 * Callbacks with a percent value for when a clean starts and completes.
 */
package com.dorrevik.cooler.activity.clean;

public interface OnProcessListener {
    /**
     * 清理开始回调
     */
     void onCleanStarted(float percent);

    /**
     * 清理完成回调
     */
    void onCleanCompleted(float percent);
}
