/*
 * Declares every operation DownloadProxy can route to a download handler: making ids, looking up
 * and querying stored records, checking status and readiness, starting, pausing and cancelling
 * tasks, writing records and chunk offsets, and notification plumbing. The abstract methods carry
 * the implementor's names. Each default method below maps one name DownloadProxy uses onto one
 * abstract method and passes its arguments through unchanged, so an implementor supplies only the
 * abstract set. activate is the one default that calls outside the interface, into
 * DownloadComponentManager.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;

import com.fn.adsdk.download.DownloadChunk;
import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.download.DownloadTask;
import com.fn.adsdk.download.aidl.NotificationEventListener;
import com.fn.adsdk.download.aidl.ProgressListener;
import com.fn.adsdk.download.aidl.TaskPredicate;
import com.fn.adsdk.download.aidl.TaskStatusListener;
import com.fn.adsdk.download.aidl.UriBuilder;
import com.fn.adsdk.model.ImageRequest;

import java.util.List;

/**
 * What DownloadProxy routes a download to. The implementation (DownloadDelegate) names the
 * operations one way and DownloadProxy calls them another; the default methods at the end join
 * DownloadProxy's names to the implemented ones.
 */
public interface DownloadHandler {

    int makeDownloadId(String url, String savePath);

    DownloadInfo findTask(String url, String savePath);

    DownloadInfo getTaskInfo(int id);

    /** The status of the download, 0 when it is unknown. */
    int getTaskStatus(int id);

    /**
     * This is separate from getTaskStatus. The proxy-side getStatus default reads getTaskStatus,
     * not this method.
     */
    int getTaskState(int id);

    long getTotalBytes(int id);

    List<DownloadInfo> queryTasksByName(String name);

    /**
     * The proxy's findTasks(name) lands here, while findTasksByName lands in queryTasksByName, so
     * the two name queries must stay distinct.
     */
    List<DownloadInfo> queryTaskGroup(String name);

    List<DownloadInfo> queryByPath(String savePath);

    List<DownloadInfo> queryTasksByHost(String url);

    List<DownloadInfo> queryTasksForChannel(String taskTag);

    List<DownloadChunk> getChunks(int id);

    boolean isDownloading(int id);

    boolean isTaskActive(int id);

    boolean isTaskPending(int id);

    boolean isTaskStored(int id);

    boolean isCacheActive(int id);

    boolean isNotifierReady();

    boolean isServiceAlive();

    boolean isStoreReady();

    boolean isHttpServiceAvailable();

    boolean checkAndPrepare(DownloadInfo info);

    void notifyTask(DownloadTask task);

    void notifyTaskChanged(DownloadTask task);

    void startTask(int id, int key, TaskStatusListener listener, ImageRequest channel, boolean notifyNow);

    void startTaskForced(int id, int key, TaskStatusListener listener, ImageRequest channel, boolean notifyNow, boolean replace);

    void startTaskNow(int id, int key, TaskStatusListener listener, ImageRequest channel, boolean notifyNow);

    void requestTask(int id);

    void pauseCache(int id);

    void deleteCache(int id);

    void clearCache();

    void removeCachedTask(int id);

    void dropTask(int id);

    void registerKeys(List<String> urls);

    void setKeys(List<String> urls);

    void setCacheFlag(int id, boolean enabled);

    void setTaskFlag(int id, boolean enabled);

    void setCacheSize(int id, long size);

    void saveTask(DownloadInfo info);

    boolean saveTaskInfo(DownloadInfo info);

    void saveChunk(DownloadChunk chunk);

    void saveChunkList(int id, List<DownloadChunk> chunks);

    void saveChunks(int id, List<DownloadChunk> chunks);

    void updateChunkRange(int id, int chunkIndex, int hostChunkIndex, int offsetChunkIndex);

    void updateChunkLength(int id, int chunkIndex, int hostChunkIndex, long offset);

    void updateSegment(int id, int chunkIndex, long offset);

    void flushStore();

    void updateEnabledState(int id, boolean enabled);

    void notifyProgress(int step, int id);

    void addProgressListener(ProgressListener listener);

    void registerNotificationListener(int id, NotificationEventListener listener);

    NotificationEventListener getNotificationListener(int id);

    TaskPredicate getTaskPredicate(int id);

    UriBuilder getUriBuilder(int id);

    void showNotification(int id, Notification notification);

    void setNotifierEnabled(boolean unused, boolean enabled);

    void setLogLevel(int level);

    void release();

    // DownloadProxy's names

    default void tryDownload(DownloadTask task) {
        // The proxy's tryDownload hands the whole task to notifyTask with nothing added, so
        // notifyTask alone decides how a new task is taken in.
        notifyTask(task);
    }

    default void startDownload(int id, int key, TaskStatusListener listener, ImageRequest channel, boolean notifyNow) {
        startTask(id, key, listener, channel, notifyNow);
    }

    default void startDownloadForced(int id, int key, TaskStatusListener listener, ImageRequest channel, boolean notifyNow, boolean replace) {
        startTaskForced(id, key, listener, channel, notifyNow, replace);
    }

    /**
     * A proxy retry maps to startTaskNow, not startTask. Keep the two apart when renaming, because
     * they are separate operations of the implementor.
     */
    default void retryDownload(int id, int key, TaskStatusListener listener, ImageRequest channel, boolean notifyNow) {
        startTaskNow(id, key, listener, channel, notifyNow);
    }

    default DownloadInfo getDownloadInfo(int id) {
        return getTaskInfo(id);
    }

    default int getStatus(int id) {
        return getTaskStatus(id);
    }

    default boolean isTaskRunning(int id) {
        return isTaskActive(id);
    }

    default boolean isTaskPaused(int id) {
        return isTaskPending(id);
    }

    default void pause(int id) {
        pauseCache(id);
    }

    default void cancel(int id) {
        deleteCache(id);
    }

    default void cancelAll() {
        clearCache();
    }

    default void removeTask(int id) {
        dropTask(id);
    }

    /**
     * Pausing by address arrives as registerKeys, and removal by address below arrives as setKeys.
     * Only this pairing fixes which abstract method means which.
     */
    default void pauseDownloads(List<String> urls) {
        registerKeys(urls);
    }

    default void removeTasks(List<String> urls) {
        setKeys(urls);
    }

    default List<DownloadInfo> findTasksByUrl(String url) {
        return queryTasksByHost(url);
    }

    default List<DownloadInfo> findTasksByName(String name) {
        return queryTasksByName(name);
    }

    default List<DownloadInfo> findTasksByPath(String savePath) {
        return queryByPath(savePath);
    }

    default List<DownloadInfo> findTasks(String name) {
        return queryTaskGroup(name);
    }

    /**
     * addTask and updateDownloadInfo both forward to saveTaskInfo, so adding and updating a record
     * are the same call and share its boolean result.
     */
    default boolean addTask(DownloadInfo info) {
        return saveTaskInfo(info);
    }

    default boolean updateDownloadInfo(DownloadInfo info) {
        return saveTaskInfo(info);
    }

    default void updateChunks(int id, List<DownloadChunk> chunks) {
        saveChunks(id, chunks);
    }

    /**
     * setTaskNotified reaches setTaskFlag and setTaskPaused reaches setCacheFlag. The meaning of
     * each boolean is fixed only by this mapping.
     */
    default void setTaskNotified(int id, boolean notified) {
        setTaskFlag(id, notified);
    }

    default void setTaskPaused(int id, boolean paused) {
        setCacheFlag(id, paused);
    }

    default void updateEnabled(int id, boolean enabled) {
        updateEnabledState(id, enabled);
    }

    /**
     * command is passed as notifyProgress's step argument, in the same first position, with id
     * second.
     */
    default void handleCommand(int command, int id) {
        notifyProgress(command, id);
    }

    default NotificationEventListener getNotificationEventListener(int id) {
        return getNotificationListener(id);
    }

    default TaskPredicate getGoToPredicate(int id) {
        return getTaskPredicate(id);
    }

    /** Connected to the handler of the download service's own process. */
    default boolean isReady() {
        return isServiceAlive();
    }

    /** Makes sure the download service runs. */
    default void activate() {
        // This is a static call that reads no state of this handler, so it behaves the same for
        // every implementor.
        DownloadComponentManager.startDownloadService();
    }
}
