package com.ss.android.socialbase.downloader.impls;

import android.app.Notification;

import com.fn.adsdk.callback2.TaskManager;
import com.fn.adsdk.download.DownloadTask;
import com.fn.adsdk.error.DownloadError;
import com.ss.android.socialbase.downloader.downloader.TaskComponent;

/**
 * The component of a handler that has no download service: it runs nothing, and a task sent to
 * it is reported to the task's monitor as refused (1003).
 */
public class VoidComponentImpl implements TaskComponent {

    @Override
    public void start() {
    }

    @Override
    public boolean isAlive() {
        // This component never reports itself alive or ready.
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void notifyTask(DownloadTask task) {
        if (task != null) {
            // A null task is ignored. The status reported is the request's own, or 0 when there is
            // no request.
            TaskManager.reportStatus(task.getMonitor(), task.getRequest(),
                    new DownloadError(1003, "no download service for this handler"),
                    task.getRequest() != null ? task.getRequest().getStatus() : 0);
        }
    }

    @Override
    public void notifyTaskChanged(DownloadTask task) {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void show(int id, Notification notification) {
    }
}
