/*
 * Configures and starts one download, and tracks the status listeners attached to it. Fluent
 * setters fill a DownloadInfo.Builder or store pluggable callbacks, and start() turns the builder
 * into the request before handing the task to TaskManager and DownloadDispatcher. Listeners are
 * kept per channel (MAIN, SUB, NOTIFICATION) in SparseArrays keyed by an int id. A
 * ConcurrentHashMap keeps the latest listener for each channel, and a second SparseArray records
 * which channel each id was added under. Each SparseArray is guarded by synchronizing on itself.
 * Builder setters only affect the request if they are called before start().
 */
package com.fn.adsdk.download;

import android.util.SparseArray;

import com.fn.adsdk.callback2.TaskManager;
import com.fn.adsdk.download.aidl.JsonSerializable;
import com.fn.adsdk.download.aidl.LegacyDownloadDepend;
import com.fn.adsdk.download.aidl.DiskSpaceChecker;
import com.fn.adsdk.download.aidl.NotificationEventListener;
import com.fn.adsdk.download.aidl.ReadyCheck;
import com.fn.adsdk.download.aidl.StringListValidator;
import com.fn.adsdk.download.aidl.TaskHandler;
import com.fn.adsdk.download.aidl.TaskPredicate;
import com.fn.adsdk.download.aidl.TaskStatusListener;
import com.fn.adsdk.download.aidl.UriBuilder;
import com.fn.adsdk.error.DownloadError;
import com.fn.adsdk.logging.Logger;
import com.fn.adsdk.model.ImageRequest;
import com.fn.adsdk.model.NetworkPolicy;
import com.ss.android.socialbase.downloader.downloader.TaskNotifier;
import com.ss.android.socialbase.downloader.downloader.ChunkCounter;
import com.ss.android.socialbase.downloader.downloader.RetryDelayPolicy;
import com.ss.android.socialbase.downloader.downloader.DownloaderGlobals;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DownloadTask {
    /**
     * Holds one listener per channel: whichever add*Task, or putTask with replace, stored last. It
     * is a ConcurrentHashMap, so it is used without an outer lock.
     */
    private final Map<ImageRequest, TaskStatusListener> taskByChannel = new ConcurrentHashMap();
    /**
     * Records the channel each id was registered under, so removeTaskEntry can find which
     * taskByChannel entry to clear when given only an id.
     */
    private final SparseArray<ImageRequest> channelByTaskId = new SparseArray();
    private boolean running = false;
    /**
     * Keeps the order of insertion and holds no duplicates, because addListener checks contains()
     * first. All access synchronizes on the list itself.
     */
    private final List<TaskHandler> listeners = new ArrayList();
    /**
     * Gathers options until start() builds them into request. Setters called after start() change
     * only the builder, not the running request.
     */
    private DownloadInfo.Builder requestBuilder = new DownloadInfo.Builder();
    /**
     * Per-channel listener arrays keyed by id. getTasksForChannel maps a channel to one of these
     * three, and callers lock the returned array.
     */
    private final SparseArray<TaskStatusListener> mainTasks = new SparseArray();
    private final SparseArray<TaskStatusListener> subTasks = new SparseArray();
    private final SparseArray<TaskStatusListener> notificationTasks = new SparseArray();
    /**
     * Stays null until the constructor argument or start() sets it. getId and isFinished treat
     * null as id 0 and not finished.
     */
    private DownloadInfo request;
    private JsonSerializable monitor;
    private UriBuilder uriBuilder;
    private TaskNotifier notifier;
    private TaskPredicate taskPredicate;
    private ReadyCheck interceptor;
    private NotificationEventListener observer;
    private LegacyDownloadDepend statusDepend;
    private StringListValidator forbiddenHandler;
    private DiskSpaceChecker diskSpaceChecker;
    private   ChunkCounter chunkCounter;
    private RetryDelayPolicy retryDelayPolicy;

    public DownloadTask() {
    }

    public DownloadTask(DownloadInfo info) {
        this();
        this.request = info;
    }

    /**
     * Copies every key/value pair from source into target, overwriting keys that already exist.
     * Does nothing if either is null. The caller holds the lock on target only.
     */
    private void copySparseArray(SparseArray source, SparseArray target) {
        if (source != null && target != null) {
            int size = source.size();

            for(int i = 0; i < size; ++i) {
                int key = source.keyAt(i);
                target.put(key, source.get(key));
            }
        }

    }

    /**
     * Installs a chunk counter that always returns 1, but only when the request reports a total
     * size above zero; with 0 or a negative size any chunk counter set earlier stays. Must run
     * after the request is built, since it reads this.request.
     */
    private void useOneChunkWhenSizeKnown() {
        if (this.request.getTotalBytes() > 0L) {
            this.setChunkCounter(new ChunkCounter() {
                @Override
                public int countChunks(long value) {
                    return 1;
                }
            });
        }

    }

    /**
     * Removes from target each key that appears in keys; the values in keys are ignored. With keys
     * {3, 9} and target {3:a, 5:b}, target becomes {5:b}.
     */
    private void removeKeysFrom(SparseArray target, SparseArray keys) {
        if (target != null && keys != null) {
            int size = keys.size();

            for(int i = 0; i < size; ++i) {
                target.remove(keys.keyAt(i));
            }
        }

    }

    /**
     * Leaves target holding only source's non-null entries. For example, target {1:a} with source
     * {2:b, 3:null} becomes {2:b}. The caller must hold target's lock.
     */
    private void replaceTasks(SparseArray<TaskStatusListener> target, SparseArray<TaskStatusListener> source) {
        target.clear();

        for(int i = 0; i < source.size(); ++i) {
            int key = source.keyAt(i);
            TaskStatusListener task = source.get(key);
            if (task != null) {
                target.put(key, task);
            }
        }

    }

    // hands the listeners of the given type over to the download already running under this id
    private void unregisterChannel(ImageRequest pri) {
        SparseArray<TaskStatusListener> sparseArray = this.getTasksForChannel(pri);
        // Only called with MAIN and SUB, so the array is never null here. The lock is held while
        // each listener is handed to the dispatcher under this task's id.
        synchronized(sparseArray) {
            TaskStatusListener taskStatusListener;
            for(int i = 0; i < sparseArray.size(); ++i) {
                taskStatusListener = sparseArray.get(sparseArray.keyAt(i));
                if (taskStatusListener != null) {
                    DownloadDispatcher.getInstance().startDownload(this.getId(), taskStatusListener, pri, false);
                }
            }

        }
    }

    public TaskPredicate getTaskPredicate() {
        return this.taskPredicate;
    }

    public DownloadTask setResumable(boolean resumable) {
        this.requestBuilder.setResumable(resumable);
        return this;
    }

    public DiskSpaceChecker getDiskSpaceChecker() {
        return this.diskSpaceChecker;
    }

    public DownloadTask setSavePath(String path) {
        this.requestBuilder.setSavePath(path);
        return this;
    }

    public DownloadTask setAllowBackup(boolean allow) {
        this.requestBuilder.setAllowBackup(allow);
        return this;
    }

    public DownloadTask setTaskTag(String tag) {
        this.requestBuilder.setTaskTag(tag);
        return this;
    }

    public DownloadTask setWifiOnly(boolean wifiOnly) {
        this.requestBuilder.setWifiOnly(wifiOnly);
        return this;
    }

    public List<TaskHandler> getListeners() {
        return this.listeners;
    }

    public NotificationEventListener getObserver() {
        return this.observer;
    }

    /**
     * Returns 0 until a request exists, so before start() it returns 0 unless the constructor was
     * given a DownloadInfo.
     */
    public int getId() {
        return this.request == null ? 0 : this.request.getId();
    }

    public DownloadTask setReferer(String referer) {
        this.requestBuilder.setReferer(referer);
        return this;
    }

    public DownloadTask setCheckSize(boolean checkSize) {
        this.requestBuilder.setCheckSize(checkSize);
        return this;
    }

    public RetryDelayPolicy getRetryDelayPolicy() {
        return this.retryDelayPolicy;
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * Returns 0 for a channel that getTasksForChannel does not map, including null.
     */
    public int countTasks(ImageRequest channel) {
        SparseArray<TaskStatusListener> tasks = this.getTasksForChannel(channel);
        if (tasks == null) {
            return 0;
        } else {
            synchronized(tasks) {
                return tasks.size();
            }
        }
    }

    /**
     * index is a position, not an id. SparseArray keeps keys in ascending order, so with ids {7,
     * 42}, index 1 returns the listener stored under 42. A negative index or one past the end
     * returns null.
     */
    public TaskStatusListener getTaskAt(ImageRequest channel, int index) {
        SparseArray<TaskStatusListener> tasks = this.getTasksForChannel(channel);
        if (tasks != null && index >= 0) {
            synchronized(tasks) {
                return index < tasks.size() ? tasks.get(tasks.keyAt(index)) : null;
            }
        } else {
            return null;
        }
    }

    public DownloadTask setPriority(int priority) {
        this.requestBuilder.setPriority(priority);
        return this;
    }

    /**
     * Three separate steps, each under its own lock or in the concurrent map, so the update as a
     * whole is not atomic. Reusing an id replaces the earlier listener in mainTasks, and the new
     * listener always becomes MAIN's current one.
     */
    public DownloadTask addMainTask(int id, TaskStatusListener task) {
        if (task != null) {
            synchronized(this.mainTasks) {
                this.mainTasks.put(id, task);
            }

            this.taskByChannel.put(ImageRequest.MAIN, task);
            synchronized(this.channelByTaskId) {
                this.channelByTaskId.put(id, ImageRequest.MAIN);
            }
        }

        return this;
    }

    public DownloadTask setMaxBytes(long limit) {
        this.requestBuilder.setMaxBytes(limit);
        return this;
    }

    public DownloadTask setNetworkPolicy(NetworkPolicy policy) {
        this.requestBuilder.setNetworkPolicy(policy);
        return this;
    }

    public DownloadTask setInterceptor(ReadyCheck interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public DownloadTask setMonitor(JsonSerializable monitor) {
        this.monitor = monitor;
        return this;
    }

    public DownloadTask setUriBuilder(UriBuilder uriBuilder) {
        this.uriBuilder = uriBuilder;
        return this;
    }

    public DownloadTask setTaskPredicate(TaskPredicate taskPredicate) {
        this.taskPredicate = taskPredicate;
        return this;
    }

    public DownloadTask addTask(TaskStatusListener task) {
        // Uses the listener's hashCode as its id. Adding the same listener twice therefore
        // overwrites one entry, and distinct listeners with equal hashes also replace each other.
        return task == null ? this : this.addMainTask(task.hashCode(), task);
    }

    public DownloadTask addListener(TaskHandler listener) {
        List listenerList = this.listeners;
        synchronized(listenerList) {
            // Null listeners and ones already present by equals() are silently ignored. The
            // builder is returned in every case.
            if (listener != null && !this.listeners.contains(listener)) {
                this.listeners.add(listener);
                return this;
            } else {
                return this;
            }
        }
    }

    public DownloadTask setObserver(NotificationEventListener observer) {
        this.observer = observer;
        return this;
    }

    public DownloadTask setForbiddenHandler(StringListValidator forbiddenHandler) {
        this.forbiddenHandler = forbiddenHandler;
        return this;
    }

    public DownloadTask setStatusDepend(LegacyDownloadDepend statusDepend) {
        this.statusDepend = statusDepend;
        return this;
    }

    public DownloadTask setDiskSpaceChecker(DiskSpaceChecker diskSpaceChecker) {
        this.diskSpaceChecker = diskSpaceChecker;
        return this;
    }

    public DownloadTask setNotifier(TaskNotifier notifier) {
        this.notifier = notifier;
        return this;
    }

    public DownloadTask setChunkCounter(ChunkCounter chunkCounter) {
        this.chunkCounter = chunkCounter;
        return this;
    }

    public DownloadTask setRetryDelayPolicy(RetryDelayPolicy retryDelayPolicy) {
        this.retryDelayPolicy = retryDelayPolicy;
        return this;
    }

    public DownloadTask setFileDirectory(String directory) {
        this.requestBuilder.setFileDirectory(directory);
        return this;
    }

    public DownloadTask setBackupUrls(List<String> backupUrls) {
        this.requestBuilder.setBackupUrls(backupUrls);
        return this;
    }

    public DownloadTask setExtraInfo(JSONObject extra) {
        this.requestBuilder.setExtraInfo(extra);
        return this;
    }

    public DownloadTask setOverwrite(boolean overwrite) {
        this.requestBuilder.setOverwrite(overwrite);
        return this;
    }

    public DownloadTask setSegmentSizes(int[] segments) {
        this.requestBuilder.setSegmentSizes(segments);
        return this;
    }

    /**
     * Called when a download with the same id is already running. The MAIN and SUB listeners are
     * handed to that download, and error 1003 is reported to the task's monitor instead of
     * starting again. The NOTIFICATION listeners are not handed over.
     */
    public void attachToExistingTask() {
        Logger.debug("DownloadTask", "same task just tryDownloading, so add listener in last task instead of tryDownload");
        this.unregisterChannel(ImageRequest.MAIN);
        this.unregisterChannel(ImageRequest.SUB);
        TaskManager.reportStatus(this.monitor, this.request, new DownloadError(1003, "has another same task, add Listener to old task"), 0);
    }

    /**
     * With replace false, only the channel's array changes, and taskByChannel and channelByTaskId
     * are left as they were. With replace true and an unmapped channel, the map entries are still
     * written before the early return.
     */
    public void putTask(int id, TaskStatusListener task, ImageRequest channel, boolean replace) {
        if (task == null) {
            return;
        }
        if (replace) {
            Map<ImageRequest, TaskStatusListener> map = this.taskByChannel;
            if (map != null) {
                map.put(channel, task);
                synchronized (this.channelByTaskId) {
                    this.channelByTaskId.put(id, channel);
                }
            }
        }
        SparseArray<TaskStatusListener> sparseArray = this.getTasksForChannel(channel);
        if (sparseArray == null) {
            return;
        }
        // Locks the array itself, matching how add*Task, countTasks and removeTaskEntry guard it.
        synchronized (sparseArray) {
            sparseArray.put(id, task);
        }
    }

    /**
     * Replaces one channel's whole array with the non-null entries of tasks. An unknown channel
     * does nothing. taskByChannel and channelByTaskId are not touched, so they may still refer to
     * listeners that are gone. Any Throwable is printed and swallowed.
     */
    public void restoreTasks(SparseArray<TaskStatusListener> tasks, ImageRequest channel) {

        if (tasks == null) return;
        try {
            if (channel == ImageRequest.MAIN) {
                synchronized (this.mainTasks) {
                    this.replaceTasks(this.mainTasks, tasks);
                }
            } else if (channel == ImageRequest.SUB) {
                synchronized (this.subTasks) {
                    this.replaceTasks(this.subTasks, tasks);
                }
            } else if (channel == ImageRequest.NOTIFICATION) {
                synchronized (this.notificationTasks) {
                    this.replaceTasks(this.notificationTasks, tasks);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * For the per-channel current listener, this task wins: only channels it lacks are copied from
     * other. In the id arrays, other wins: its entries replace this task's entries with the same
     * id. channelByTaskId is not merged.
     */
    public void mergeFrom(DownloadTask other) {
        for (Map.Entry entry : other.taskByChannel.entrySet()) {
            if (entry != null && !this.taskByChannel.containsKey(entry.getKey())) {
                this.taskByChannel.put((ImageRequest) entry.getKey(), (TaskStatusListener) entry.getValue());
            }
        }

        try {
            // Only this task's arrays are locked. other's arrays are read without holding their
            // locks. Empty arrays in other are skipped, so this task's entries stay unchanged.
            if (other.mainTasks.size() != 0) {

                    SparseArray<TaskStatusListener> tasks = this.mainTasks;
                    synchronized (tasks) {
                        this.removeKeysFrom(this.mainTasks, other.mainTasks);
                        this.copySparseArray(other.mainTasks, this.mainTasks);
                    }

            }

            if (other.subTasks.size() != 0) {

                    SparseArray<TaskStatusListener> tasks = this.subTasks;
                    synchronized (tasks) {
                        this.removeKeysFrom(this.subTasks, other.subTasks);
                        this.copySparseArray(other.subTasks, this.subTasks);
                    }

            }

            if (other.notificationTasks.size() != 0) {

                    SparseArray<TaskStatusListener> tasks = this.notificationTasks;
                    synchronized (tasks) {
                        this.removeKeysFrom(this.notificationTasks, other.notificationTasks);
                        this.copySparseArray(other.notificationTasks, this.notificationTasks);
                    }

            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    public DownloadInfo getRequest() {
        return this.request;
    }

    public DownloadTask setFilename(String filename) {
        this.requestBuilder.setFilename(filename);
        return this;
    }

    public DownloadTask setAutoRename(boolean b) {
        this.requestBuilder.setAutoRename(b);
        return this;
    }

    /**
     * Builds the request from the builder, replacing any request given to the constructor. It
     * dispatches through TaskManager only when DownloaderGlobals.getTaskCache().getDownloadInfo
     * returns null for this id, and then hands the task on. The returned id is the built request's
     * id.
     */
    public int start() {
        this.request = this.requestBuilder.build();
        if (DownloaderGlobals.getTaskCache().getDownloadInfo(this.request.getId()) == null) {
            TaskManager.dispatchTask(this, null, 0);
        }

        // Runs after request is rebuilt and after the TaskManager dispatch, but before
        // tryDownload, so the one-chunk counter is already in place when the dispatcher reads it.
        this.useOneChunkWhenSizeKnown();
        DownloadDispatcher.getInstance().tryDownload(this);
        return this.request == null ? 0 : this.request.getId();
    }

    /**
     * Returns the latest listener stored for the channel, or null if there is none.
     */
    public TaskStatusListener getChannelTask(ImageRequest channel) {
        return this.taskByChannel.get(channel);
    }

    public TaskHandler getListenerAt(int position) {
        synchronized (this.listeners) {
            // position must be non-negative. A negative value passes this size check, and
            // ArrayList.get then throws IndexOutOfBoundsException.
            return position < this.listeners.size() ? this.listeners.get(position) : null;
        }
    }

    public DownloadTask addSubTask(int id, TaskStatusListener task) {
        if (task != null) {
            synchronized (this.subTasks) {
                this.subTasks.put(id, task);
            }

            this.taskByChannel.put(ImageRequest.SUB, task);
            synchronized (this.channelByTaskId) {
                this.channelByTaskId.put(id, ImageRequest.SUB);
            }
        }

        return this;
    }

    public DownloadTask setTempSuffix(String suffix) {
        this.requestBuilder.setTempSuffix(suffix);
        return this;
    }

    /**
     * A null or empty list is a no-op. Each element goes through addListener, so nulls and
     * duplicates are dropped.
     */
    public DownloadTask addListeners(List<TaskHandler> listeners) {
        if (listeners != null && !listeners.isEmpty()) {
            Iterator<TaskHandler> iterator = listeners.iterator();

            while (iterator.hasNext()) {
                this.addListener(iterator.next());
            }
            return this;
        }
        return this;
    }

    public DownloadTask setSilent(boolean silent) {
        this.requestBuilder.setSilent(silent);
        return this;
    }

    public UriBuilder getUriBuilder() {
        return this.uriBuilder;
    }

    public DownloadTask setCookies(String cookies) {
        this.requestBuilder.setCookies(cookies);
        return this;
    }

    public DownloadTask setDeleteOnFail(boolean deleteOnFail) {
        this.requestBuilder.setDeleteOnFail(deleteOnFail);
        return this;
    }

    /**
     * Returns null for any other channel value, including null. Callers check for this before
     * locking.
     */
    public SparseArray<TaskStatusListener> getTasksForChannel(ImageRequest channel) {
        if (channel == ImageRequest.MAIN) {
            return this.mainTasks;
        } else if (channel == ImageRequest.SUB) {
            return this.subTasks;
        } else {
            return channel == ImageRequest.NOTIFICATION ? this.notificationTasks : null;
        }
    }

    public DownloadTask setChunkCount(int count) {
        this.requestBuilder.setChunkCount(count);
        return this;
    }

    /**
     * Same three-step registration as addMainTask, but for NOTIFICATION. attachToExistingTask does
     * not hand these listeners over.
     */
    public DownloadTask addNotificationTask(int id, TaskStatusListener task) {
        if (task != null) {
            synchronized (this.notificationTasks) {
                this.notificationTasks.put(id, task);
            }

            this.taskByChannel.put(ImageRequest.NOTIFICATION, task);
            synchronized (this.channelByTaskId) {
                this.channelByTaskId.put(id, ImageRequest.NOTIFICATION);
            }
        }

        return this;
    }

    public DownloadTask addNotificationTask(TaskStatusListener task) {
        return task == null ? this : this.addNotificationTask(task.hashCode(), task);
    }

    public DownloadTask setChunkSize(long size) {
        this.requestBuilder.setChunkSize(size);
        return this;
    }

    public DownloadTask setUrlPrefix(String prefix) {
        this.requestBuilder.setUrlPrefix(prefix);
        return this;
    }

    public DownloadTask setHeaders(List<Header2> headers) {
        this.requestBuilder.setHeaders(headers);
        return this;
    }

    public DownloadTask setAllowRedirect(boolean allow) {
        this.requestBuilder.setAllowRedirect(allow);
        return this;
    }

    /**
     * Has two modes. By channel, the id is ignored: the channel's current listener, if any, takes
     * the place of task. It is removed from taskByChannel, and then the first array slot holding
     * that same object (SparseArray.indexOfValue compares with ==) is removed. channelByTaskId is
     * not updated in this mode. By id, the array slot is removed directly.
     */
    public void removeTaskEntry(int id, TaskStatusListener task, ImageRequest channel, boolean removeByChannel) {
        SparseArray<TaskStatusListener> tasks = this.getTasksForChannel(channel);
        if (tasks == null) {
            // For a channel with no array, only the by-channel mode does anything. It drops that
            // channel's map entry.
            if (removeByChannel && this.taskByChannel.containsKey(channel)) {
                this.taskByChannel.remove(channel);
            }
        } else {
            synchronized (tasks) {
                if (removeByChannel) {
                    if (this.taskByChannel.containsKey(channel)) {
                        task = this.taskByChannel.get(channel);
                        this.taskByChannel.remove(channel);
                    }
                    if (task != null) {
                        int index = tasks.indexOfValue(task);
                        if (index >= 0 && index < tasks.size()) {
                            tasks.removeAt(index);
                        }
                    }
                } else {
                    tasks.remove(id);
                    // Nested inside the array lock: the array is locked first, then
                    // channelByTaskId. Code that takes both locks should use the same order.
                    synchronized (this.channelByTaskId) {
                        ImageRequest previousChannel = this.channelByTaskId.get(id);
                        // Clears the channel's taskByChannel entry whichever listener it currently
                        // holds, not only the one registered under this id. The id mapping is
                        // dropped only when that map entry existed.
                        if (previousChannel != null && this.taskByChannel.containsKey(previousChannel)) {
                            this.taskByChannel.remove(previousChannel);
                            this.channelByTaskId.remove(id);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the same field as setObserver, but returns nothing instead of the builder.
     */
    public void setCallbackProgressSink(NotificationEventListener observer) {
        this.observer = observer;
    }

    public boolean isFinished() {
        // False while no request exists, for example before start() on a task built with the
        // no-argument constructor.
        return this.request != null && this.request.isFinished();
    }

    public DownloadTask setBufferSize(int size) {
        this.requestBuilder.setBufferSize(size);
        return this;
    }

    public DownloadTask setHost(String host) {
        this.requestBuilder.setHost(host);
        return this;
    }

    public DownloadTask setForceGzip(boolean forceGzip) {
        this.requestBuilder.setForceGzip(forceGzip);
        return this;
    }

    public TaskNotifier getNotifier() {
        return this.notifier;
    }

    public StringListValidator getForbiddenHandler() {
        return this.forbiddenHandler;
    }

    public DownloadTask setResumeSupported(boolean supported) {
        this.requestBuilder.setResumeSupported(supported);
        return this;
    }

    public DownloadTask setThreadCount(int count) {
        this.requestBuilder.setThreadCount(count);
        return this;
    }

    public DownloadTask setCacheKey(String key) {
        this.requestBuilder.setCacheKey(key);
        return this;
    }

    public DownloadTask setOverwriteExisting(boolean overwrite) {
        this.requestBuilder.setOverwriteExisting(overwrite);
        return this;
    }

    public ChunkCounter getChunkCounter() {
        return this.chunkCounter;
    }

    public ReadyCheck getInterceptor() {
        return this.interceptor;
    }

    /**
     * The only writer of running. Nothing in this class reads it except isRunning.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }

    public LegacyDownloadDepend getStatusDepend() {
        return this.statusDepend;
    }

    public DownloadTask setMaxRetry(int maxRetry) {
        this.requestBuilder.setMaxRetry(maxRetry);
        return this;
    }

    public DownloadTask setUserInfo(String userInfo) {
        this.requestBuilder.setUserInfo(userInfo);
        return this;
    }

    public DownloadTask setEnableCache(boolean enabled) {
        this.requestBuilder.setEnableCache(enabled);
        return this;
    }

    public JsonSerializable getMonitor() {
        return this.monitor;
    }

    public DownloadTask setAllowMobile(boolean allow) {
        this.requestBuilder.setAllowMobile(allow);
        return this;
    }
}
