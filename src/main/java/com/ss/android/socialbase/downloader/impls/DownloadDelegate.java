/*
 * Implements the download handler by forwarding each call to one of three collaborators held as
 * fields: a database for cached task state, listeners and flags; a task store for persisted task
 * info and chunks; and a notifier picked by the constructor flag. Every database and notifier call
 * is guarded by a null check and falls back to null, false or 0, while several task-store calls
 * are made directly. Progress listeners live in the component manager's shared list, which
 * notifyProgress walks. Id generation, HTTP availability and task enable state go to static
 * managers rather than to the fields.
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Notification;

import com.fn.adsdk.download.aidl.UriBuilder;

import java.util.List;

public class DownloadDelegate implements com.ss.android.socialbase.downloader.downloader.DownloadHandler {

    /**
     * Fetched from the component manager once, when the delegate is built. Each method that uses
     * it skips the call when it is null.
     */
    private final DownloadDatabase cacheHandler = com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getDownloadDatabase();
    /**
     * Persisted task info and chunk lists. The name, path and host queries and getTotalBytes
     * return null or 0 when this is null.
     */
    private final com.ss.android.socialbase.downloader.downloader.TaskInfoStore taskQuery = com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getTaskInfoStore();
    private final com.ss.android.socialbase.downloader.downloader.Notifier notifier;
    /**
     * Read once at construction from the "service_alive" setting, defaulting to false, so later
     * changes to the setting do not reach this instance.
     */
    private final boolean serviceAlive;

    public DownloadDelegate() {
        this(false);
    }

    public DownloadDelegate(boolean isVoid) {
        // True selects the void component instead of the case component. The no-argument
        // constructor passes false.
        notifier = !isVoid ? com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getCaseComponent() : com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getVoidComponent();
        serviceAlive = com.fn.adsdk.config.DownloadSettings.getEmpty().getBooleanOrDefault("service_alive", false);
    }

    @Override
    public int makeDownloadId(String url, String savePath) {
        // findTask derives its lookup id through the same manager call, so a url and save path
        // pair maps to the same id in both places.
        return com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.makeDownloadId(url, savePath);
    }

    @Override
    public List<com.fn.adsdk.download.DownloadInfo> queryTasksByName(String name) {
        if (cacheHandler != null) {
           return cacheHandler.queryByName(name);
        }
        return null;
    }

    @Override
    public void clearCache() {
        if (cacheHandler != null) {
            cacheHandler.clear();
        }
    }

    @Override
    public void deleteCache(int id) {
        if (cacheHandler != null) {
            cacheHandler.deleteById(id);
        }
    }

    @Override
    public void notifyProgress(int step, int id) {
        // With no callback list nothing is notified, and null entries in the list are skipped.
        // Listeners get here through addProgressListener.
        if (com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getDownloadCallbacks() != null) {
            for (com.fn.adsdk.download.aidl.ProgressListener callback : com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getDownloadCallbacks()) {
                if (callback != null) {
                    // listeners take the arguments in reverse order
                    callback.onProgressChanged(id, step);
                }

            }
        }

    }

    @Override
    public void setCacheSize(int id, long size) {
        if (cacheHandler != null) {
            cacheHandler.setCacheSize(id, size);
        }
    }

    @Override
    public void saveChunks(int id, List<com.fn.adsdk.download.DownloadChunk> chunkList) {
        taskQuery.saveChunks(id, chunkList);
    }

    @Override
    public void registerKeys(List<String> keys) {
        if (cacheHandler != null) {
            cacheHandler.addKeys(keys);
        }
    }

    @Override
    public boolean checkAndPrepare(com.fn.adsdk.download.DownloadInfo info) {
        if(info == null)
            return false;

        // Validity depends only on status, name and save path. An invalid info sets no flag and
        // returns false.
        boolean isValid = com.fn.adsdk.remote.HttpUtils.isValidDownload(info.getStatus(), info.getName(), info.getSavePath());
        if (isValid) {
            // The feature flag decides which store call marks the task: the cache flag when
            // enabled, the task flag otherwise. Both are keyed by the info's id and always
            // set to true.
            boolean isFlagEnabled = com.fn.adsdk.remote.FeatureFlags.isEnabled(33554432);
            int channel = info.getId();
            if(isFlagEnabled){
                setCacheFlag(channel, true);
            } else {
                applyTaskFlag(channel, true);
            }
        }

        return isValid;
    }

    /**
     * This is the path checkAndPrepare takes when the feature flag is off. It reaches the
     * database's applyFlag, a different call from the setFlag behind setTaskFlag.
     */
    public void applyTaskFlag(int id, boolean enabled) {
        if (cacheHandler != null) {
            cacheHandler.applyFlag(id, enabled);
        }
    }

    /**
     * The two strings are turned into an id the same way makeDownloadId does, then looked up in the
     * database; null comes back when the database is absent or has no entry.
     */
    @Override
    public com.fn.adsdk.download.DownloadInfo findTask(String url, String savePath) {
        return getTaskInfo(com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.makeDownloadId(url, savePath));
    }

    @Override
    public List<com.fn.adsdk.download.DownloadInfo> queryTaskGroup(String name) {
        if (taskQuery != null) {
            return taskQuery.findByName(name);
        }
        return null;
    }

    @Override
    public boolean isNotifierReady() {
        // False when there is no notifier as well as when the notifier reports not ready.
        return notifier != null && notifier.isReady();
    }

    @Override
    public boolean isCacheActive(int id) {
        if (cacheHandler != null) {
            return cacheHandler.isActive(id);
        }
        return false;
    }

    @Override
    public void dropTask(int id) {
        taskQuery.removeTask(id);
    }

    @Override
    public List<com.fn.adsdk.download.DownloadInfo> queryByPath(String name) {
        if (taskQuery != null) {
            return taskQuery.findByPath(name);
        }
        return null;
    }

    @Override
    public void removeCachedTask(int id) {
        if (cacheHandler != null) {
            cacheHandler.remove(id);
        }
    }

    @Override
    public boolean isHttpServiceAvailable() {
        // Answered by the component manager, not by either held store.
        return com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.isHttpServiceAvailable();
    }

    @Override
    public void setLogLevel(int level) {
        // The logger level is global, so the change applies beyond this delegate.
        com.fn.adsdk.logging.Logger.setLevel(level);
    }

    @Override
    public boolean isDownloading(int id) {
        return taskQuery.isDownloading(id);
    }

    @Override
    public void release() {

    }

    @Override
    public void pauseCache(int id) {
        if (cacheHandler != null) {
            cacheHandler.pause(id);
        }
    }

    @Override
    public long getTotalBytes(int id) {
        if (taskQuery == null) {
            return 0L;
        }
        // An id unknown to the store yields 0, the same as a missing store.
        com.fn.adsdk.download.DownloadInfo info = taskQuery.getInfo(id);
        if (info == null) {
            return 0L;
        }
        int count = info.getChunkCount();
        // A chunk count of 0 or 1 means a single-chunk task, which reports the info's own total.
        if (count <= 1) {
            return info.getTotalBytes();
        }
        List<com.fn.adsdk.download.DownloadChunk> chunks = taskQuery.getChunks(id);
        // The stored chunk list must match the recorded chunk count exactly. For example, a count
        // of 3 with only 2 stored chunks returns 0 rather than a partial sum.
        if (chunks == null || chunks.size() != count) {
            return 0L;
        }
        return com.fn.adsdk.remote.HttpUtils.sumChunkBytes(chunks);
    }

    @Override
    public List<com.fn.adsdk.download.DownloadInfo> queryTasksByHost(String url) {
        if (taskQuery != null) {
            return taskQuery.findByHost(url);
        }
        return null;
    }

    @Override
    public void updateChunkRange(int id, int chunkIndex, int hostChunkIndex, int offsetChunkIndex) {
        // The three indexes go to the store unchanged, so range checks, if any, happen there.
        taskQuery.updateChunkRange(id, chunkIndex, hostChunkIndex, offsetChunkIndex);
    }

    @Override
    public void updateChunkLength(int id, int timeSlot, int chunkNumber, long length) {
        taskQuery.updateChunkLength(id, timeSlot, chunkNumber, length);
    }

    @Override
    public void updateSegment(int id, int segmentId, long size) {
        taskQuery.updateSegment(id, segmentId, size);
    }

    @Override
    public void startTask(int id, int key, com.fn.adsdk.download.aidl.TaskStatusListener listener, com.fn.adsdk.model.ImageRequest channel, boolean notifyNow) {
        if (cacheHandler != null) {
            // One of three start variants, mapping to the database's start, startForced and
            // startNow. Only the forced variant carries the replace flag.
            cacheHandler.start(id, key, listener, channel, notifyNow);
        }
    }

    @Override
    public void startTaskForced(int id, int key, com.fn.adsdk.download.aidl.TaskStatusListener listener, com.fn.adsdk.model.ImageRequest channel, boolean notifyNow, boolean replace) {
        if (cacheHandler != null) {
            cacheHandler.startForced(id, key, listener, channel, notifyNow, replace);
        }
    }

    @Override
    public void showNotification(int id, Notification notification) {
        if (notifier != null) {
            // Without a notifier the notification is not shown, and nothing is reported back.
            notifier.show(id, notification);
        }
    }

    @Override
    public void registerNotificationListener(int id, com.fn.adsdk.download.aidl.NotificationEventListener notificationEventListener) {
        if (cacheHandler != null) {
            cacheHandler.registerNotificationListener(id, notificationEventListener);
        }
    }

    @Override
    public void saveChunkList(int id, List<com.fn.adsdk.download.DownloadChunk> chunks) {
        // saveChunks, saveChunkList and saveChunk each map to the task-store method of the same
        // name.
        taskQuery.saveChunkList(id, chunks);
    }

    @Override
    public void setTaskFlag(int id, boolean isEnabled) {
        if (cacheHandler != null) {
            cacheHandler.setFlag(id, isEnabled);
        }
    }

    @Override
    public void addProgressListener(com.fn.adsdk.download.aidl.ProgressListener callback) {
        // Adds to the shared list that notifyProgress iterates, so the listener hears every
        // delegate that uses that list.
        com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.addDownloadCallback(callback);
    }

    @Override
    public void saveTask(com.fn.adsdk.download.DownloadInfo info) {
        taskQuery.saveTask(info);
    }

    @Override
    public void notifyTaskChanged(com.fn.adsdk.download.DownloadTask downloadTask) {
        if (notifier != null) {
            notifier.notifyTaskChanged(downloadTask);
        }
    }

    @Override
    public void saveChunk(com.fn.adsdk.download.DownloadChunk chunk) {
        taskQuery.saveChunk(chunk);
    }

    @Override
    public void setKeys(List<String> urls) {
        if (cacheHandler != null) {
            cacheHandler.setKeys(urls);
        }
    }

    @Override
    public void setNotifierEnabled(boolean unused, boolean enabled) {
        if (notifier != null) {
            // Only the second argument reaches the notifier; the first has no effect here.
            notifier.setEnabled(enabled);
        }
    }

    @Override
    public boolean isStoreReady() {
        return taskQuery.isReady();
    }

    @Override
    public com.fn.adsdk.download.aidl.NotificationEventListener getNotificationListener(int id) {
        if (cacheHandler != null) {
            return cacheHandler.getNotificationListener(id);
        }
        return null;
    }

    @Override
    public int getTaskStatus(int id) {
        if (cacheHandler == null) {
            // A missing database or an unknown id both give 0, which cannot be told apart from a
            // stored status of 0.
            return 0;
        }
        com.fn.adsdk.download.DownloadInfo info = cacheHandler.getInfoById(id);
        return info == null ? 0 : info.getStatus();
    }

    @Override
    public void flushStore() {
        taskQuery.flush();
    }

    @Override
    public void setCacheFlag(int id, boolean isEnabled) {
        if (cacheHandler != null) {
            cacheHandler.setCacheFlag(id, isEnabled);
        }
    }

    @Override
    public boolean isTaskActive(int id) {
        if (cacheHandler != null) {
            return cacheHandler.isActiveTask(id);
        }
        return false;
    }

    @Override
    public boolean isServiceAlive() {
        // All three conditions must hold: the setting read at construction, a notifier present,
        // and that notifier reporting alive.
        return serviceAlive && notifier != null && notifier.isAlive();
    }

    @Override
    public boolean isTaskPending(int id) {
        if (cacheHandler != null) {
            return cacheHandler.isPending(id);
        }
        return false;
    }

    @Override
    public com.fn.adsdk.download.aidl.TaskPredicate getTaskPredicate(int taskId) {
        // A per-task predicate from the database takes precedence. If the database is absent or
        // holds none for this id, the component manager's shared net listener is returned instead.
        com.fn.adsdk.download.aidl.TaskPredicate predicate = null;
        if (cacheHandler != null) {
            predicate = cacheHandler.getPredicate(taskId);
        }
        if (predicate != null) {
            return predicate;
        }
        return com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getNetListener();
    }

    @Override
    public com.fn.adsdk.download.DownloadInfo getTaskInfo(int id) {
        if (cacheHandler != null) {
            // Both findTask and this method read from the database, not the task store, so a task
            // saved only through saveTask may not be found here.
            return cacheHandler.getInfoById(id);
        }
        return null;
    }

    @Override
    public List<com.fn.adsdk.download.DownloadChunk> getChunks(int id) {
        return taskQuery.getChunks(id);
    }

    @Override
    public List<com.fn.adsdk.download.DownloadInfo> queryTasksForChannel(String taskTag) {
        if (cacheHandler != null) {
            return cacheHandler.queryByChannel(taskTag);
        }
        return null;
    }

    @Override
    public void requestTask(int id) {
        if (cacheHandler != null) {
            cacheHandler.requestTask(id);
        }
    }

    @Override
    public void startTaskNow(int id, int key, com.fn.adsdk.download.aidl.TaskStatusListener listener, com.fn.adsdk.model.ImageRequest channel, boolean notifyNow) {
        if (cacheHandler != null) {
            cacheHandler.startNow(id, key, listener, channel, notifyNow);
        }
    }

    @Override
    public void updateEnabledState(int id, boolean isEnabled) {
        // Goes through the DownloadProxy singleton rather than the held fields, as getTaskState
        // does.
        com.ss.android.socialbase.downloader.downloader.DownloadProxy.getInstance().updateEnabled(id, isEnabled);
    }

    /**
     * Without a notifier the task is not dropped silently: its listener gets error 1003. The task
     * status is 0 when the task has no request.
     */
    @Override
    public void notifyTask(com.fn.adsdk.download.DownloadTask task) {
        if (notifier != null) {
            notifier.notifyTask(task);
        } else if (task != null) {
            com.fn.adsdk.callback2.TaskManager.reportStatus(task.getMonitor(), task.getRequest(),
                    new com.fn.adsdk.error.DownloadError(1003, "downloadServiceHandler is null"),
                    task.getRequest() != null ? task.getRequest().getStatus() : 0);
        }
    }

    @Override
    public boolean saveTaskInfo(com.fn.adsdk.download.DownloadInfo info) {
        // Returns whatever the task store reports for the save. Unlike saveTask, the result is
        // passed back to the caller.
        return taskQuery.saveTaskInfo(info);
    }

    @Override
    public int getTaskState(int id) {
        return com.ss.android.socialbase.downloader.downloader.DownloadProxy.getInstance().getTaskState(id);
    }

    @Override
    public boolean isTaskStored(int id) {
        // Asks the task store, not the database, so this can disagree with isTaskActive or
        // isTaskPending for the same id.
        return taskQuery.hasTask(id);
    }

    @Override
    public UriBuilder getUriBuilder(int taskId) {
        if (cacheHandler != null) {
            return cacheHandler.getUriBuilder(taskId);
        }
        return null;
    }
}
