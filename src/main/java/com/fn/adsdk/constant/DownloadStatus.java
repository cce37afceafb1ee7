package com.fn.adsdk.constant;

/**
 * The statuses a DownloadInfo goes through: 1 pending, 2 started, 3 connected, 4 downloading,
 * 5 intercepted; -1 failed, -2 paused, -3 succeeded, -4 cancelled, -7 retrying.
 */
public final class DownloadStatus {
    public static final int PENDING = 1;
    public static final int STARTED = 2;
    public static final int CONNECTED = 3;
    public static final int DOWNLOADING = 4;
    public static final int INTERCEPTED = 5;
    public static final int FAILED = -1;
    public static final int PAUSED = -2;
    public static final int SUCCEEDED = -3;
    public static final int CANCELED = -4;
    public static final int RETRYING = -7;

    private DownloadStatus() {
    }

    public static boolean isFailedStatus(int status) {
        // Only -1 counts as failed. Cancelled (-4) does not.
        return status == FAILED;
    }

    /**
     * Still able to finish: queued, running, paused or waiting to retry.
     */
    public static boolean isUnfinishedStatus(int status) {
        // Every positive status counts, intercepted (5) included. Succeeded (-3), cancelled (-4)
        // and failed (-1) do not.
        return status > 0 || status == PAUSED || status == RETRYING;
    }
}
