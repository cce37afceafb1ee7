/*
 * Gives every TaskStatusListener event a default body that writes one log line through Logger
 * under a single tag, so a subclass overrides only the events it must act on. Most events build
 * their text with describe; the progress event and the three error-carrying events format their
 * own text.
 */
package com.fn.adsdk.download.aidl;

import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.error.DownloadError;
import com.fn.adsdk.logging.Logger;

/**
 * A status listener that only logs each event; subclasses override the events they act on.
 */
public abstract class BaseDownloadListener implements TaskStatusListener {
    private static final String TAG = "BaseDownloadListener";

    /**
     * Builds the label used in log lines without failing on null. A null info gives "null";
     * otherwise the id and the name are joined by one space, so id 7 named a.apk gives "7 a.apk".
     */
    private static String describe(DownloadInfo info) {
        return info == null ? "null" : info.getId() + " " + info.getName();
    }

    @Override
    public void onPending(DownloadInfo info) {
        Logger.debug(TAG, "pending " + describe(info));
    }

    @Override
    public void onStart(DownloadInfo info) {
        Logger.debug(TAG, "start " + describe(info));
    }

    @Override
    public void onProgress(DownloadInfo info) {
        // Skips a null info because it reads the byte counts directly. It logs at verbose level,
        // so 512 of 2048 bytes gives "progress 512/2048".
        if (info != null) {
            Logger.verbose(TAG, "progress " + info.getCurBytes() + "/" + info.getTotalBytes());
        }
    }

    @Override
    public void onPause(DownloadInfo info) {
        Logger.debug(TAG, "pause " + describe(info));
    }

    @Override
    public void onFailed(DownloadInfo info, DownloadError error) {
        // Passes the error object itself to Logger.error, not just its message as the retry events
        // do.
        Logger.error(TAG, "failed " + describe(info), error);
    }

    @Override
    public void onSuccess(DownloadInfo info) {
        Logger.debug(TAG, "success " + describe(info));
    }

    @Override
    public void onCanceled(DownloadInfo info) {
        Logger.debug(TAG, "canceled " + describe(info));
    }

    @Override
    public void onRetry(DownloadInfo info, DownloadError error) {
        // A null error is still logged, with empty text after the colon.
        Logger.warn(TAG, "retry " + describe(info) + ": " + (error == null ? "" : error.getMessage()));
    }

    @Override
    public void onConnected(DownloadInfo info) {
        Logger.debug(TAG, "connected " + describe(info));
    }

    @Override
    public void onIntercepted(DownloadInfo info) {
        Logger.debug(TAG, "intercepted " + describe(info));
    }

    @Override
    public void onRetryWithBackupUrl(DownloadInfo info, DownloadError error) {
        // Has the same shape and warn level as onRetry, with a different prefix.
        Logger.warn(TAG, "backup url " + describe(info) + ": " + (error == null ? "" : error.getMessage()));
    }
}
