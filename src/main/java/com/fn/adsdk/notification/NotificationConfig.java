package com.fn.adsdk.notification;

import android.support.v4.app.NotificationCompat;

/**
 * Plain holder of colour, small-icon resource and builder for a notification.
 */
public final class NotificationConfig {

    public int colorRes;
    public int smallIconRes;
    public NotificationCompat.Builder builder;

}
