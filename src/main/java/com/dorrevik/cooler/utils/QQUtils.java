/*
 * Opens a QQ group join page from a group key through an app link, and does nothing when no app
 * handles it.
 */
package com.dorrevik.cooler.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * QQ 相关跳转。
 */
public class QQUtils {

    /**
     * 打开 QQ 加群页面
     *
     * @param key 群的 key
     */
    public static void joinQQGroup(Context context, String key) {
        // The key is appended as it is to the end of the already encoded url parameter.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // Needed because the context may not be an Activity, and starting an activity from any
        // other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没装 QQ：不跳转
        }
    }
}
