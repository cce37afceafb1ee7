package com.ss.android.socialbase.downloader.impls;

import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.download.DownloadTask;
import com.fn.adsdk.download.aidl.NotificationEventListener;
import com.fn.adsdk.download.aidl.TaskPredicate;
import com.fn.adsdk.download.aidl.TaskStatusListener;
import com.fn.adsdk.download.aidl.UriBuilder;
import com.fn.adsdk.model.ImageRequest;

import java.util.List;

/**
 * The downloads of this process: it runs each task, keeps the task object per download id for
 * pausing, resuming and adding listeners, and answers queries from the kept records.
 */
public interface DownloadDatabase {

    /** Runs the task, or hands its listeners to the running download with the same id. */
    void run(DownloadTask task);

    /** Adds a listener to the download; with notifyNow it hears the current status at once. */
    void start(int id, int key, TaskStatusListener listener, ImageRequest channel, boolean notifyNow);

    /** As start; replace also makes it the channel's current listener. */
    void startForced(int id, int key, TaskStatusListener listener, ImageRequest channel, boolean notifyNow, boolean replace);

    /** Adds the listener and runs the download again from where it stopped. */
    void startNow(int id, int key, TaskStatusListener listener, ImageRequest channel, boolean notifyNow);

    /** Runs a stopped download again from where it stopped. */
    void requestTask(int id);

    /**
     * Stops a running download and keeps its partial file and record for a later run. Nothing
     * happens when it isn't running.
     */
    void pause(int id);

    /** Stops the download and removes its partial file and record. */
    void deleteById(int id);

    /** Cancels every running download. */
    void clear();

    /** Forgets the task object of a download that is not running. */
    void remove(int id);

    /** Pauses the running downloads of these addresses. */
    void addKeys(List<String> urls);

    /** Cancels the downloads of these addresses. */
    void setKeys(List<String> urls);

    /** true pauses the download, false runs it again. */
    void setCacheFlag(int id, boolean paused);

    /** Notifications for the download on or off. */
    void setFlag(int id, boolean enabled);

    /** Marks a finished download whose file was found in place. */
    void applyFlag(int id, boolean verified);

    /** Whether the download is marked as found in place. */
    boolean isActive(int id);

    /** Running now. */
    boolean isActiveTask(int id);

    /** Paused. */
    boolean isPending(int id);

    /** The read buffer size for the download's next run. */
    void setCacheSize(int id, long size);

    /**
     * The live task's record when there is one, else the stored record, else null.
     */
    DownloadInfo getInfoById(int id);

    /**
     * The downloads whose file has this name, taken from the stored records.
     */
    List<DownloadInfo> queryByName(String name);

    /** The downloads with this task tag. */
    List<DownloadInfo> queryByChannel(String taskTag);

    /**
     * A null listener removes the listener of the id.
     */
    void registerNotificationListener(int id, NotificationEventListener listener);

    NotificationEventListener getNotificationListener(int id);

    /**
     * The predicate of the kept task, or null when no task is kept for the id.
     */
    TaskPredicate getPredicate(int id);

    UriBuilder getUriBuilder(int id);
}
