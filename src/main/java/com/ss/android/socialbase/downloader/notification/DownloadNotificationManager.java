/*
 * Holds one notification object per download id in a single process-wide map, so later posts for a
 * download reuse its title and sizes; both methods lock the instance.
 */
package com.ss.android.socialbase.downloader.notification;

import android.util.SparseArray;

/**
 * The download notifications by download id.
 */
public final class DownloadNotificationManager {
    private static final DownloadNotificationManager INSTANCE = new DownloadNotificationManager();
    private final SparseArray<DownloadNotification> notifications = new SparseArray<>();

    private DownloadNotificationManager() {
    }

    public static DownloadNotificationManager getInstance() {
        return INSTANCE;
    }

    public synchronized DownloadNotification getNotification(int id) {
        return notifications.get(id);
    }

    public synchronized void addNotification(DownloadNotification notification) {
        if (notification != null) {
            // A notification whose id is already present replaces the old one; null is ignored.
            notifications.put(notification.getId(), notification);
        }
    }
}
