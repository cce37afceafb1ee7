/*
 * Serves as the download service inside the caller's own process. notifyTask starts this component
 * lazily and hands each task to the DownloadDatabase. notifyTaskChanged copies a task's listeners,
 * channel by channel, into the database entry with the same id. show posts or cancels system
 * notifications through NotificationManager, gated by the enabled flag. The two volatile flags are
 * the only state, so calls from any thread see each other's changes.
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.SparseArray;

import com.fn.adsdk.download.DownloadTask;
import com.fn.adsdk.download.aidl.TaskStatusListener;
import com.fn.adsdk.model.ImageRequest;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.TaskComponent;

/**
 * The download service of this process: it runs the tasks it is given through the
 * DownloadDatabase and posts their notifications. It binds to no service in another process.
 */
public class CaseComponentImpl implements TaskComponent {
    private volatile boolean started;
    private volatile boolean enabled = true;

    @Override
    public void start() {
        started = true;
    }

    @Override
    public boolean isAlive() {
        // This is always false, since nothing here binds to another process; isReady is what
        // reports whether tasks are taken.
        return false;
    }

    @Override
    public boolean isReady() {
        return started;
    }

    @Override
    public void notifyTask(DownloadTask task) {
        if (!started) {
            start();
        }
        DownloadComponentManager.getDownloadDatabase().run(task);
    }

    @Override
    public void notifyTaskChanged(DownloadTask task) {
        if (task == null) {
            return;
        }
        for (ImageRequest channel : ImageRequest.values()) {
            SparseArray<TaskStatusListener> listeners = task.getTasksForChannel(channel);
            // The loop holds the listener array's own lock, the same lock
            // DownloadDatabaseImpl.fire takes on these arrays, so keyAt and valueAt stay aligned
            // during the loop. With notifyNow and replace both false, each listener is added
            // without becoming the channel's current one and hears no status at once.
            synchronized (listeners) {
                for (int i = 0; i < listeners.size(); i++) {
                    DownloadComponentManager.getDownloadDatabase().startForced(task.getId(), listeners.keyAt(i),
                            listeners.valueAt(i), channel, false, false);
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void show(int id, Notification notification) {
        Context context = DownloadComponentManager.getAppContext();
        if (!enabled || context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // A null notification cancels the one posted under this id instead of posting a new
            // one.
            if (notification == null) {
                manager.cancel(id);
            } else {
                manager.notify(id, notification);
            }
        }
    }
}
