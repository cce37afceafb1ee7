/*
 * Builds and posts the notification of one download, keeping its title, sizes and last
 * DownloadInfo between posts. Callers change the stored values with updateFrom or the setters,
 * which post nothing, and then call showProgress or showStatus. Both go through post(): it picks
 * the channel and creates it on Android O and later, builds the notification from the status and
 * stored sizes, and hands it to the download's handler under the id. It then passes the same
 * status and text to any notification listener registered for the id.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.fn.adsdk.constant.DownloadStatus;
import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.download.aidl.NotificationEventListener;
import com.fn.adsdk.error.DownloadError;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.DownloadProxy;

/**
 * The notification of one download: it shows the download's status and progress and is posted
 * through the download's handler under the download id.
 */
public class DownloadNotification {
    private static final String CHANNEL_ID = "fn_download";

    private final int id;
    private String title;
    private DownloadInfo info;
    private long totalBytes;
    private long curBytes;

    public DownloadNotification(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    /** Takes the title and sizes of the download. */
    public void updateFrom(DownloadInfo info) {
        this.info = info;
        // A record without a name keeps the title given at construction or taken earlier.
        if (info.getName() != null) {
            title = info.getName();
        }
        totalBytes = info.getTotalBytes();
        curBytes = info.getCurBytes();
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    /** Shows the progress of a running download. */
    public void showProgress(long curBytes, long totalBytes) {
        this.curBytes = curBytes;
        this.totalBytes = totalBytes;
        post(DownloadStatus.DOWNLOADING, null, true);
    }

    /**
     * Shows a status: 1 waiting, 2 downloading, -2 paused, -1 failed, -3 finished, 11 complete.
     * With keep the notification stays when tapped.
     */
    public void showStatus(int status, DownloadError error, boolean keep) {
        post(status, error, keep);
    }

    private int percent() {
        // The percent is whole and truncated: 250 of 1000 bytes gives 25, 999 of 1000 gives 99,
        // and a zero or unknown total gives 0 instead of a division by zero.
        return totalBytes > 0 ? (int) (curBytes * 100 / totalBytes) : 0;
    }

    private String text(int status, DownloadError error) {
        switch (status) {
            case DownloadStatus.PENDING:
                return "Waiting";
            case DownloadStatus.STARTED:
            case DownloadStatus.DOWNLOADING:
                return "Downloading " + percent() + "%";
            case DownloadStatus.PAUSED:
                return "Paused at " + percent() + "%";
            case DownloadStatus.FAILED:
                return "Failed" + (error == null ? "" : ": " + error.getMessage());
            case DownloadStatus.SUCCEEDED:
            // Status 11 shares the text of a finished download.
            case 11:
                return "Download complete";
            default:
                return "";
        }
    }

    private void post(int status, DownloadError error, boolean keep) {
        Context context = DownloadComponentManager.getAppContext();
        // Without an application context nothing is posted and the listener is not told.
        if (context == null) {
            return;
        }
        NotificationEventListener listener = DownloadComponentManager.getDownloadDatabase().getNotificationListener(id);
        // A listener's own channel id is used over the default one.
        String channelId = listener != null && listener.getChannelId() != null ? listener.getChannelId() : CHANNEL_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A channel is created only when none with that id exists, so repeated posts don't
            // create it again.
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, "Downloads", NotificationManager.IMPORTANCE_LOW));
            }
        }
        // Waiting, started and downloading count as running. They get the download icon, an
        // ongoing notification and a progress bar.
        boolean running = status == DownloadStatus.PENDING || status == DownloadStatus.STARTED || status == DownloadStatus.DOWNLOADING;
        String text = text(status, error);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(running ? android.R.drawable.stat_sys_download
                        : status == DownloadStatus.FAILED ? android.R.drawable.stat_notify_error : android.R.drawable.stat_sys_download_done)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(running)
                .setAutoCancel(!keep && !running)
                .setOnlyAlertOnce(true);
        if (running) {
            // With no known total the bar is indeterminate instead of sitting at 0.
            builder.setProgress(100, percent(), totalBytes <= 0);
        }
        Notification notification = builder.build();
        DownloadProxy.getInstance().getHandler(id).showNotification(id, notification);
        if (listener != null) {
            // The listener is told after the notification was handed on, with the info last set by
            // updateFrom, which is null if updateFrom never ran.
            listener.notifyEvent(status, info, title, text);
        }
    }
}
