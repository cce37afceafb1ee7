package com.ss.android.socialbase.downloader.notification;

import android.util.SparseArray;

/**
 * The download notifications by download id.
 */
public final class if_ {
    private static final if_ INSTANCE = new if_();
    private final SparseArray<do_> notifications = new SparseArray<>();

    private if_() {
    }

    public static if_ if__3() {
        return INSTANCE;
    }

    public synchronized do_ int__3(int id) {
        return notifications.get(id);
    }

    public synchronized void do__7(do_ notification) {
        if (notification != null) {
            notifications.put(notification.getId(), notification);
        }
    }
}
