package com.fn.adsdk.download.aidl;

import com.fn.adsdk.download.DownloadInfo;

/**
 * Told about the notification of a download: the channel it is posted on, and each event it
 * shows.
 */
public interface NotificationEventListener {

    String getChannelId();

    /**
     * Across the binder, both the flag and the answer travel as ints, with 1 meaning true.
     */
    boolean setChannelEnabled(boolean enabled);

    void notifyEvent(int status, DownloadInfo info, String title, String text);
}
