/*
 * Mirrors download lifecycle events onto a per-download notification found by the download's id,
 * and asks the subclass's createNotification for one when the manager has none. Every event except
 * onDownloadCompleted first runs the superclass handler and then one of three helpers.
 * notifyStatus posts a status, updateNotification registers or refreshes the entry, and
 * notifyCompleted shows byte progress. Each helper does nothing for a null info or when
 * notifications are disabled for that download.
 */
package com.fn.adsdk.download.aidl;

import com.fn.adsdk.constant.DownloadStatus;
import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.error.DownloadError;
import com.ss.android.socialbase.downloader.notification.DownloadNotification;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;

public abstract class NotificationDownloadListener extends BaseDownloadListener implements TaskStateListener {

    @Override
    public void onDownloadCompleted(DownloadInfo info) {
        // Posts status 11 with the retain flag set and, unlike the other events, does not call the
        // superclass.
        notifyStatus(11, info, null, true);
    }

    @Override
    public void onStart(DownloadInfo info) {
        super.onStart(info);
        notifyStatus(DownloadStatus.STARTED, info, null, false);
    }

    @Override
    public void onProgress(DownloadInfo info) {
        super.onProgress(info);
        // Progress updates the notification only when the status is 4.
        notifyCompleted(info);
    }

    /**
     * Supplies a fresh notification when the manager has none for the download's id.
     */
    protected abstract DownloadNotification createNotification();

    @Override
    public void onPause(DownloadInfo info) {
        super.onPause(info);
        notifyStatus(DownloadStatus.PAUSED, info, null, false);
    }

    @Override
    public void onFailed(DownloadInfo info, DownloadError downloadError) {
        super.onFailed(info, downloadError);
        notifyStatus(DownloadStatus.FAILED, info, downloadError, false);
    }

    @Override
    public void onPending(DownloadInfo info) {
        super.onPending(info);
        // Registers or refreshes the notification before the status is posted, so the pending
        // status goes to the current entry.
        updateNotification(info);
        notifyStatus(DownloadStatus.PENDING, info, null, true);
    }

    @Override
    public void onSuccess(DownloadInfo info) {
        super.onSuccess(info);
        notifyStatus(DownloadStatus.SUCCEEDED, info, null, false);
    }

    private void notifyStatus(int status, DownloadInfo info, DownloadError err, boolean retainIfComplete) {
        if (info == null) {
            return;
        }
        // The downloading status is excluded here; progress while downloading goes through
        // notifyCompleted.
        if (info.isNotificationEnabled() && status != DownloadStatus.DOWNLOADING) {
            int id = info.getId();
            DownloadNotification downloadNotification = DownloadNotificationManager.getInstance().getNotification(id);
            if (downloadNotification == null) {
                downloadNotification = createNotification();
            }
            downloadNotification.setTotalBytes(info.getTotalBytes());
            // On success the current bytes are set to the total, so progress shows as full. For
            // example, total 500 and current 480 shows 500 of 500.
            downloadNotification.setCurBytes(status == DownloadStatus.SUCCEEDED ? info.getTotalBytes() : info.getCurBytes());
            // retainIfComplete is passed through unchanged; callers pass true for pending and
            // status 11, false otherwise.
            downloadNotification.showStatus(status, err, retainIfComplete);
        }
    }

    private void updateNotification(DownloadInfo info) {
        if (info == null) {
            return;
        }
        if (info.isNotificationEnabled()) {
            int id = info.getId();
            DownloadNotification downloadNotification = DownloadNotificationManager.getInstance().getNotification(id);
            if (downloadNotification == null) {
                downloadNotification = createNotification();
                // New entries are registered so that later lookups by this id find them.
                DownloadNotificationManager.getInstance().addNotification(downloadNotification);
            } else {
                // An existing entry takes its data from the current info instead of being
                // replaced.
                downloadNotification.updateFrom(info);
            }
        }
    }

    private void notifyCompleted(DownloadInfo info) {
        if (info == null) {
            return;
        }
        // Byte progress is shown for the downloading status only; other statuses are handled by
        // notifyStatus.
        if (info.isNotificationEnabled() && info.getStatus() == DownloadStatus.DOWNLOADING) {
            int id = info.getId();
            DownloadNotification downloadNotification = DownloadNotificationManager.getInstance().getNotification(id);
            if (downloadNotification == null) {
                downloadNotification = createNotification();
            }
            downloadNotification.showProgress(info.getCurBytes(), info.getTotalBytes());
        }
    }
}
