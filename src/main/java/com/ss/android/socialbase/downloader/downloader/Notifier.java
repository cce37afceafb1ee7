package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;

import com.fn.adsdk.download.DownloadTask;

/**
 * The download service side of a handler: it takes the tasks to run, and posts the notifications
 * of their downloads.
 */
public interface Notifier {

    /** Bound to a download service in another process. */
    boolean isAlive();

    /** Started and taking tasks. */
    boolean isReady();

    /** Runs the task, or hands its listeners to the same download already running. */
    void notifyTask(DownloadTask task);

    /** Merges the task's listeners into the running download with the same id. */
    void notifyTaskChanged(DownloadTask task);

    /** Turns the posting of its notifications on or off. */
    void setEnabled(boolean enabled);

    /**
     * The id is the notification's id. In CaseComponentImpl, a null notification cancels it, and
     * nothing is shown while disabled.
     */
    void show(int id, Notification notification);
}
