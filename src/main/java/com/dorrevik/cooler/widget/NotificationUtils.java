package com.dorrevik.cooler.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * Builds the ongoing notification that shows custom content. From Android O on a notification
 * needs a channel; creating one that exists changes nothing, so each instance makes sure of it.
 */
public class NotificationUtils extends ContextWrapper {

    private static final String CHANNEL_ID = "cooler_battery";
    private NotificationManager mManager;
    private RemoteViews mContent;

    public NotificationUtils(Context base) {
        super(base);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getManager().createNotificationChannel(new NotificationChannel(CHANNEL_ID, "温度提醒", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    /**
     * The custom view replaces the standard layout; title and text stay for accessibility and
     * for devices that don't show custom views.
     */
    public void setContent(RemoteViews content) {
        mContent = content;
    }

    public Notification getNotification(String title, String content, int smallIcon) {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContent(mContent)
                .build();
    }
}
