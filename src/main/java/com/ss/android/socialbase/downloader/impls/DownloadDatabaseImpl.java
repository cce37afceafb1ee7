/*
 * run registers a task and a Job per download id under the instance lock and hands the Job to
 * DownloadComponentManager's executor. While the Job stays in jobs, later run calls for that id
 * only merge listeners. Job.run moves through PENDING, then INTERCEPTED or STARTED, CONNECTED and
 * DOWNLOADING, ending in SUCCEEDED, FAILED, PAUSED or CANCELED, looping over download and retry.
 * download resumes or plans chunks, checks space and lets runChunks fan out fetch calls. Every
 * status change goes through dispatch. The SparseArrays are guarded by this object, a Job's
 * connections by the list itself, and stopped and cancelled are read by every chunk thread.
 */
package com.ss.android.socialbase.downloader.impls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.fn.adsdk.callback2.TaskManager;
import com.fn.adsdk.constant.DownloadStatus;
import com.fn.adsdk.download.BufferedFileWriter;
import com.fn.adsdk.download.CacheEntry;
import com.fn.adsdk.download.DownloadChunk;
import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.download.DownloadTask;
import com.fn.adsdk.download.Header2;
import com.fn.adsdk.download.aidl.DiskSpaceCallback2;
import com.fn.adsdk.download.aidl.DiskSpaceChecker;
import com.fn.adsdk.download.aidl.LegacyDownloadDepend;
import com.fn.adsdk.download.aidl.NotificationEventListener;
import com.fn.adsdk.download.aidl.TaskHandler;
import com.fn.adsdk.download.aidl.TaskPredicate;
import com.fn.adsdk.download.aidl.TaskStatusListener;
import com.fn.adsdk.download.aidl.UriBuilder;
import com.fn.adsdk.error.DownloadError;
import com.fn.adsdk.error.InsufficientSpaceError;
import com.fn.adsdk.error.NetworkError;
import com.fn.adsdk.error.WifiOnlyError;
import com.fn.adsdk.io.ReadBuffer;
import com.fn.adsdk.logging.Logger;
import com.fn.adsdk.model.ImageRequest;
import com.fn.adsdk.network.HttpConnection;
import com.fn.adsdk.network.HttpResponse;
import com.fn.adsdk.network.NetworkQuality;
import com.fn.adsdk.remote.HttpUtils;
import com.fn.adsdk.stream.ChunkReader;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.TaskInfoStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the downloads of this process. Each run fetches the file in one or more byte-range chunks
 * (each chunk on its own connection and thread) into a temporary file, keeps the chunk offsets
 * in the TaskInfoStore so a paused or failed download resumes where it stopped, retries failed
 * attempts, and renames the file to its save path once it is complete. Listeners of a task hear
 * every status: MAIN and NOTIFICATION listeners on the main thread, SUB listeners on the
 * download's thread.
 */
public class DownloadDatabaseImpl implements DownloadDatabase {
    private static final String TAG = "DownloadEngine";
    private static final long PROGRESS_INTERVAL_MS = 200;
    private static final long FLUSH_INTERVAL_MS = 1000;
    private static final long DISK_SPACE_WAIT_MS = 10000;

    /**
     * This handler posts MAIN and NOTIFICATION listener events to the main looper; see fire.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the task object per id. It is kept after a run ends so that pause, resume and listener
     * calls still find it; only remove drops an entry, and only when no job runs for it.
     */
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();
    /**
     * An id present here means a run is in progress. Job.run removes its own entry in finally, and
     * run refuses a second job while one is present.
     */
    private final SparseArray<Job> jobs = new SparseArray<>();
    private final SparseArray<NotificationEventListener> notificationListeners = new SparseArray<>();
    /**
     * Holds a per-id read buffer override set by setCacheSize. Job.bufferSize consults it before
     * the task's own size and the global default.
     */
    private final SparseArray<Long> bufferSizes = new SparseArray<>();
    /**
     * Written only by applyFlag and read by isActive. An id never set reads false.
     */
    private final SparseBooleanArray verified = new SparseBooleanArray();

    private TaskInfoStore store() {
        return DownloadComponentManager.getTaskInfoStore();
    }

    @Override
    public void run(DownloadTask task) {
        DownloadInfo info = task == null ? null : task.getRequest();
        if (info == null) {
            return;
        }
        Job job;
        synchronized (this) {
            // The check and the insert happen under one lock, so two concurrent run calls for one
            // id cannot both start a job.
            if (jobs.get(info.getId()) != null) {
                // the same download runs already: it takes this task's listeners
                task.attachToExistingTask();
                return;
            }
            tasks.put(info.getId(), task);
            if (task.getObserver() != null) {
                notificationListeners.put(info.getId(), task.getObserver());
            }
            job = new Job(task);
            jobs.put(info.getId(), job);
        }
        // The job is registered before it is executed, so isActiveTask already reports true by the
        // time the executor starts it.
        DownloadComponentManager.getCustomOrCpuExecutor().execute(job);
    }

    /**
     * Returns the kept task. Failing that, it builds one from the stored record and caches it, so
     * listeners can be attached to a download known only to the store. It returns null when
     * neither exists.
     */
    private synchronized DownloadTask taskFor(int id) {
        DownloadTask task = tasks.get(id);
        if (task == null) {
            DownloadInfo info = store().getInfo(id);
            if (info != null) {
                task = new DownloadTask(info);
                tasks.put(id, task);
            }
        }
        return task;
    }

    @Override
    public void start(int id, int key, TaskStatusListener listener, ImageRequest channel, boolean notifyNow) {
        startForced(id, key, listener, channel, notifyNow, true);
    }

    @Override
    public void startForced(int id, int key, TaskStatusListener listener, ImageRequest channel, boolean notifyNow, boolean replace) {
        DownloadTask task = taskFor(id);
        // An unknown id or a null listener is ignored without any event.
        if (task == null || listener == null) {
            return;
        }
        task.putTask(key, listener, channel, replace);
        if (notifyNow) {
            // tellStatus covers fewer statuses than eventFor, so a new listener of a download that
            // is INTERCEPTED, CANCELED or RETRYING hears nothing at once. The call runs on the
            // caller's thread whatever the channel.
            tellStatus(listener, task.getRequest());
        }
    }

    @Override
    public void startNow(int id, int key, TaskStatusListener listener, ImageRequest channel, boolean notifyNow) {
        // The listener is registered first, so it is in place before the rerun dispatches PENDING.
        startForced(id, key, listener, channel, notifyNow, true);
        requestTask(id);
    }

    /** Gives one listener the event of the download's current status. */
    private void tellStatus(TaskStatusListener listener, DownloadInfo info) {
        switch (info.getStatus()) {
            case DownloadStatus.PENDING:
                listener.onPending(info);
                break;
            case DownloadStatus.STARTED:
                listener.onStart(info);
                break;
            case DownloadStatus.CONNECTED:
                listener.onConnected(info);
                break;
            case DownloadStatus.DOWNLOADING:
                listener.onProgress(info);
                break;
            case DownloadStatus.PAUSED:
                listener.onPause(info);
                break;
            case DownloadStatus.SUCCEEDED:
                listener.onSuccess(info);
                break;
            case DownloadStatus.FAILED:
                listener.onFailed(info, info.getError());
                break;
            default:
                break;
        }
    }

    @Override
    public void requestTask(int id) {
        DownloadTask task = taskFor(id);
        // Nothing happens while a job runs for the id.
        if (task == null || isActiveTask(id)) {
            return;
        }
        TaskPredicate predicate = task.getTaskPredicate();
        // Only a PAUSED download is checked against canResume. A download that stopped as failed,
        // cancelled or intercepted is rerun without asking the predicate.
        if (task.getRequest().getStatus() == DownloadStatus.PAUSED && predicate != null
                && !predicate.canResume(task.getRequest())) {
            return;
        }
        // This starts a fresh Job. Job.download then decides from the stored chunks and the temp
        // file whether the run resumes.
        run(task);
    }

    @Override
    public void pause(int id) {
        Job job;
        synchronized (this) {
            // The job is read under the lock but stopped outside it. stop(false) only sets flags
            // and ends connections, and the job's own thread then reports PAUSED.
            job = jobs.get(id);
        }
        if (job != null) {
            job.stop(false);
        }
    }

    @Override
    public void deleteById(int id) {
        Job job;
        synchronized (this) {
            job = jobs.get(id);
        }
        if (job != null) {
            // A running job cancels itself: in onStopped its thread deletes the temp file, removes
            // the record and reports CANCELED.
            job.stop(true);
            return;
        }
        // not running: remove what is left of it here
        DownloadTask task = taskFor(id);
        // Unknown ids are ignored, and the task object itself stays in tasks afterwards.
        if (task != null) {
            DownloadInfo info = task.getRequest();
            info.getTempFile().delete();
            store().removeTask(id);
            info.setStatus(DownloadStatus.CANCELED);
            // The status is set before dispatch so that listeners read CANCELED from info.
            dispatch(task, DownloadStatus.CANCELED, null);
        }
    }

    @Override
    public void clear() {
        // The ids are copied under the lock and cancelled afterwards. Finishing jobs remove
        // themselves from jobs at any time, so looping over the live array could skip entries.
        // Only downloads that are running now are cancelled.
        List<Integer> ids = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < jobs.size(); i++) {
                ids.add(jobs.keyAt(i));
            }
        }
        for (int id : ids) {
            deleteById(id);
        }
    }

    @Override
    public synchronized void remove(int id) {
        // A running job's task is kept, because the job and its listeners still use it; the call
        // then does nothing.
        if (jobs.get(id) == null) {
            tasks.remove(id);
            notificationListeners.remove(id);
        }
    }

    /**
     * Turns addresses into ids through the store's findByHost. A null list gives no ids, and an id
     * found under several addresses appears more than once.
     */
    private List<Integer> idsOf(List<String> urls) {
        List<Integer> ids = new ArrayList<>();
        if (urls == null) {
            return ids;
        }
        for (String url : urls) {
            List<DownloadInfo> infos = store().findByHost(url);
            if (infos != null) {
                for (DownloadInfo info : infos) {
                    ids.add(info.getId());
                }
            }
        }
        return ids;
    }

    @Override
    public void addKeys(List<String> urls) {
        for (int id : idsOf(urls)) {
            pause(id);
        }
    }

    @Override
    public void setKeys(List<String> urls) {
        for (int id : idsOf(urls)) {
            deleteById(id);
        }
    }

    @Override
    public void setCacheFlag(int id, boolean paused) {
        // true maps to pause and false to requestTask, so unpausing goes through the same
        // canResume check.
        if (paused) {
            pause(id);
        } else {
            requestTask(id);
        }
    }

    @Override
    public void setFlag(int id, boolean enabled) {
        // getInfoById prefers the in-memory info of a kept task, so the change lands on the same
        // object a running job uses before it is written to the store.
        DownloadInfo info = getInfoById(id);
        if (info != null) {
            info.setNotificationEnabled(enabled);
            store().saveTask(info);
        }
    }

    @Override
    public synchronized void applyFlag(int id, boolean isVerified) {
        verified.put(id, isVerified);
    }

    @Override
    public synchronized boolean isActive(int id) {
        return verified.get(id);
    }

    @Override
    public synchronized boolean isActiveTask(int id) {
        return jobs.get(id) != null;
    }

    @Override
    public boolean isPending(int id) {
        // This reads the status field, so only a download whose last state was PAUSED counts; a
        // running download or one that never ran reads false.
        DownloadInfo info = getInfoById(id);
        return info != null && info.getStatus() == DownloadStatus.PAUSED;
    }

    @Override
    public synchronized void setCacheSize(int id, long size) {
        // Takes effect when the job next opens a writer or reader, because bufferSize is read on
        // each fetch.
        bufferSizes.put(id, size);
    }

    @Override
    public DownloadInfo getInfoById(int id) {
        synchronized (this) {
            DownloadTask task = tasks.get(id);
            // In-memory info wins so that callers see a running download's live byte counts. The
            // store is read outside the lock.
            if (task != null && task.getRequest() != null) {
                return task.getRequest();
            }
        }
        return store().getInfo(id);
    }

    @Override
    public List<DownloadInfo> queryByName(String name) {
        return store().findByName(name);
    }

    @Override
    public List<DownloadInfo> queryByChannel(String taskTag) {
        return store().findByTag(taskTag);
    }

    @Override
    public synchronized void registerNotificationListener(int id, NotificationEventListener listener) {
        // A null listener clears the entry instead of storing null.
        if (listener == null) {
            notificationListeners.remove(id);
        } else {
            notificationListeners.put(id, listener);
        }
    }

    @Override
    public synchronized NotificationEventListener getNotificationListener(int id) {
        return notificationListeners.get(id);
    }

    @Override
    public TaskPredicate getPredicate(int id) {
        DownloadTask task;
        synchronized (this) {
            task = tasks.get(id);
        }
        // Only tasks already in memory answer. Unlike taskFor, nothing is rebuilt from the store,
        // so an id not loaded yet gives null.
        return task == null ? null : task.getTaskPredicate();
    }

    @Override
    public UriBuilder getUriBuilder(int id) {
        DownloadTask task;
        synchronized (this) {
            task = tasks.get(id);
        }
        return task == null ? null : task.getUriBuilder();
    }

    /**
     * Binds one listener callback to a status, so fire can deliver the same event either on the
     * current thread or through the main looper.
     */
    private interface Event {
        void send(TaskStatusListener listener);
    }

    /**
     * Tells the task's listeners, its status depend and its monitor about a status.
     */
    private void dispatch(DownloadTask task, int status, DownloadError error) {
        DownloadInfo info = task.getRequest();
        LegacyDownloadDepend depend = task.getStatusDepend();
        // The order is the status depend, then TaskManager, then the listeners, all on the calling
        // thread. Only fire may post further work elsewhere.
        if (depend != null) {
            depend.scheduleTask(info, error, status);
        }
        // TaskManager is told of every status, including ones for which eventFor has no listener
        // event.
        TaskManager.dispatchTask(task, error, status);
        Event event = eventFor(info, status, error);
        if (event != null) {
            fire(task, event);
        }
    }

    private void fire(DownloadTask task, final Event event) {
        for (ImageRequest channel : ImageRequest.values()) {
            // Listeners are copied out under the array's lock and called after it is released. A
            // listener that adds or removes listeners therefore does not change this loop, and no
            // lock is held during the callbacks.
            List<TaskStatusListener> listeners = new ArrayList<>();
            SparseArray<TaskStatusListener> all = task.getTasksForChannel(channel);
            synchronized (all) {
                for (int i = 0; i < all.size(); i++) {
                    listeners.add(all.valueAt(i));
                }
            }
            for (final TaskStatusListener listener : listeners) {
                // SUB listeners run synchronously on the dispatching thread, which for DOWNLOADING
                // is a chunk thread, so a slow SUB listener slows the download. The other channels
                // are posted and run later.
                if (channel == ImageRequest.SUB) {
                    event.send(listener);
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            event.send(listener);
                        }
                    });
                }
            }
        }
    }

    /**
     * Each lambda captures the info object itself, not a copy of its fields, so a posted event
     * reads whatever state info holds when it runs. An unlisted status gives null and no listener
     * event.
     */
    private Event eventFor(final DownloadInfo info, int status, final DownloadError error) {
        switch (status) {
            case DownloadStatus.PENDING:
                return l -> l.onPending(info);
            case DownloadStatus.STARTED:
                return l -> l.onStart(info);
            case DownloadStatus.CONNECTED:
                return l -> l.onConnected(info);
            case DownloadStatus.DOWNLOADING:
                return l -> l.onProgress(info);
            case DownloadStatus.INTERCEPTED:
                return l -> l.onIntercepted(info);
            case DownloadStatus.PAUSED:
                return l -> l.onPause(info);
            case DownloadStatus.FAILED:
                return l -> l.onFailed(info, error);
            case DownloadStatus.SUCCEEDED:
                return l -> l.onSuccess(info);
            case DownloadStatus.CANCELED:
                return l -> l.onCanceled(info);
            case DownloadStatus.RETRYING:
                return l -> l.onRetry(info, error);
            default:
                return null;
        }
    }

    /** Thrown inside a run when it was paused or cancelled. */
    private static class StoppedException extends IOException {
    }

    /**
     * One run of a download, from pending to succeeded, failed, paused or cancelled.
     */
    private class Job implements Runnable {
        private final DownloadTask task;
        private final DownloadInfo info;
        /**
         * stop sets this from another thread. fetch checks it between reads and run checks it
         * after each failure, so an I/O error caused by a stop is reported as a pause or a cancel.
         */
        private volatile boolean stopped;
        /**
         * This is written before the volatile stopped, so a thread that sees stopped as true also
         * sees the matching cancel choice.
         */
        private volatile boolean cancelled;
        /**
         * Holds the open connections of this run, guarded by the list itself. stop and
         * stopConnections end them so that blocked reads on other threads return.
         */
        private final List<HttpConnection> connections = new ArrayList<>();
        /**
         * These throttle timestamps are shared by all chunk threads of the job and guarded by the
         * job's monitor in progress.
         */
        private long lastProgress;
        private long lastFlush;

        Job(DownloadTask task) {
            this.task = task;
            this.info = task.getRequest();
        }

        void stop(boolean cancel) {
            cancelled = cancel;
            stopped = true;
            synchronized (connections) {
                for (HttpConnection connection : connections) {
                    // Ending a connection breaks its blocked read. fetch then turns the
                    // IOException into StoppedException, because stopped is already true.
                    connection.end();
                }
            }
        }

        @Override
        public void run() {
            int id = info.getId();
            try {
                DownloadInfo earlier = store().getInfo(id);
                if (earlier != null && earlier != info && !info.isOverwrite()
                        && HttpUtils.isValidDownload(earlier.getStatus(), earlier.getName(), earlier.getSavePath())) {
                    // the same file is complete at its place already
                    info.setName(earlier.getName());
                    info.setTotalBytes(earlier.getTotalBytes());
                    // The false flag sets the byte count instead of adding to it, so progress
                    // reads as full; fetch passes true to add each read.
                    info.setCurBytes(earlier.getTotalBytes(), false);
                    info.setStatus(DownloadStatus.SUCCEEDED);
                    store().saveTask(info);
                    dispatch(task, DownloadStatus.SUCCEEDED, null);
                    return;
                }
                // startRun opens the run's bookkeeping, and endRun closes it in finish, fail and
                // onStopped.
                info.startRun();
                info.setStatus(DownloadStatus.PENDING);
                store().saveTask(info);
                // PENDING is saved before dispatch, so a listener that queries the store sees the
                // same status.
                dispatch(task, DownloadStatus.PENDING, null);
                TaskPredicate predicate = task.getTaskPredicate();
                // The interceptor and canStart are checked only after PENDING has been reported,
                // so listeners see PENDING followed by INTERCEPTED.
                if ((task.getInterceptor() != null && task.getInterceptor().shouldIntercept())
                        || (predicate != null && !predicate.canStart(info))) {
                    info.setStatus(DownloadStatus.INTERCEPTED);
                    store().saveTask(info);
                    dispatch(task, DownloadStatus.INTERCEPTED, null);
                    return;
                }
                // Each pass is one attempt, and retry decides whether the loop goes round again.
                // The chunk offsets saved by a failed attempt let the next download call resume.
                while (true) {
                    try {
                        download();
                        finish();
                        return;
                    } catch (StoppedException e) {
                        onStopped();
                        return;
                    } catch (DownloadError e) {
                        // An error caused by ending connections during a stop is reported as a
                        // pause or cancel, not as a failure.
                        if (stopped) {
                            onStopped();
                            return;
                        }
                        // retry may sleep, so stopped is checked again afterwards in case a stop
                        // arrived during the wait.
                        if (!retry(e)) {
                            if (stopped) {
                                onStopped();
                            } else {
                                fail(e);
                            }
                            return;
                        }
                    }
                }
            } catch (Throwable t) {
                // Anything not handled above ends here as a failure. That includes a
                // RuntimeException from a handler or listener and an interrupted retry wait; a
                // throwable that is not a DownloadError is wrapped with code 1000.
                fail(t instanceof DownloadError ? (DownloadError) t : new DownloadError(1000, t));
            } finally {
                synchronized (DownloadDatabaseImpl.this) {
                    // Removing the job last reopens the id to run. Until then, requestTask and run
                    // treat the download as active.
                    jobs.remove(id);
                }
            }
        }

        /** Decides on another attempt after a failed one; true when one follows. */
        private boolean retry(DownloadError error) throws InterruptedException {
            // 1004 and 1005 are thrown right after resetFile, for byte ranges not served and a
            // file changed on the server. Neither increments retryCount, so such restarts do not
            // use up maxRetry.
            if (error.getErrorCode() == 1004 || error.getErrorCode() == 1005) {
                // the file was set back to start over; that is no retry
                return !stopped;
            }
            TaskPredicate predicate = task.getTaskPredicate();
            // With maxRetry 3, retryCount values 0, 1 and 2 still pass, giving at most three
            // retries. The new count is saved before the delay, so it survives a restart during
            // the wait.
            if (isRetryable(error) && info.getRetryCount() < info.getMaxRetry()
                    && (predicate == null || predicate.canRetry(info))) {
                info.setRetryCount(info.getRetryCount() + 1);
                store().saveTask(info);
                info.setStatus(DownloadStatus.RETRYING);
                dispatch(task, DownloadStatus.RETRYING, error);
                // The policy receives the count after the increment, for example 1 on the first
                // retry.
                long delay = task.getRetryDelayPolicy() == null ? 0
                        : task.getRetryDelayPolicy().getRetryDelay(info.getRetryCount(), info.getMaxRetry());
                if (delay > 0) {
                    Thread.sleep(delay);
                }
                return !stopped;
            }
            // This is reached only once ordinary retries are used up or refused. A true from
            // nextBackupUrl gives one more pass, starting from a reset file.
            if (info.nextBackupUrl()) {
                // a backup address starts the file over
                resetFile();
                info.setStatus(DownloadStatus.RETRYING);
                // This goes straight through fire, so the status depend and TaskManager hear
                // nothing of the switch, and the RETRYING status set just above is not saved.
                fire(task, l -> l.onRetryWithBackupUrl(info, error));
                return !stopped;
            }
            return false;
        }

        /** Lost connections, server errors and a short file are worth another attempt. */
        private boolean isRetryable(DownloadError error) {
            // The Wi-Fi-only error is tested first, so it is refused whatever its type hierarchy
            // is.
            if (error instanceof WifiOnlyError) {
                return false;
            }
            if (error instanceof NetworkError) {
                return true;
            }
            int code = error.getErrorCode();
            // 1007 is the size mismatch thrown by finish. 408 and 429 are the HTTP timeout and
            // too-many-requests codes, and any 5xx counts. Other HTTP codes thrown by fetch fail
            // the run at once.
            return code == 1007 || code == 408 || code == 429 || (code >= 500 && code < 600);
        }

        /**
         * Clears everything a resume relies on: the temp file, the stored chunk list, the byte
         * counts and the ETag. The next download call therefore plans anew.
         */
        private void resetFile() {
            info.getTempFile().delete();
            store().saveChunkList(info.getId(), new ArrayList<DownloadChunk>());
            info.setCurBytes(0, false);
            info.setTotalBytes(0);
            info.setETag(null);
        }

        private void download() throws DownloadError, StoppedException {
            // The Wi-Fi check runs on every attempt, so losing Wi-Fi between retries ends the run
            // with an error that is not retried.
            if (isWifiRequiredButMissing()) {
                throw new WifiOnlyError();
            }
            info.setStatus(DownloadStatus.STARTED);
            store().saveTask(info);
            dispatch(task, DownloadStatus.STARTED, null);

            File temp = info.getTempFile();
            List<DownloadChunk> chunks = store().getChunks(info.getId());
            // A resume needs a resumable info, stored chunks and the temp file on disk. If any one
            // is missing, the rest is discarded and the download is planned again.
            boolean resume = info.isResumable() && chunks != null && !chunks.isEmpty() && temp.exists();
            if (!resume) {
                resetFile();
                chunks = plan();
            }
            File parent = temp.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new DownloadError(1030, "cannot create " + parent);
            }
            // The current byte count is rebuilt from the chunks. For example, chunks with 300 and
            // 500 downloaded bytes give 800.
            long written = 0;
            for (DownloadChunk chunk : chunks) {
                written += chunk.getDownloadedBytes();
            }
            info.setCurBytes(written, false);
            // This uses the total known so far. A one-chunk plan with no size yet is checked again
            // in connected once the size is known.
            checkSpace(temp);
            runChunks(chunks);
        }

        private boolean isWifiRequiredButMissing() {
            if (!info.isWifiOnly()) {
                return false;
            }
            NetworkInfo network = activeNetwork();
            return network == null || network.getType() != ConnectivityManager.TYPE_WIFI;
        }

        private NetworkInfo activeNetwork() {
            Context context = DownloadComponentManager.getAppContext();
            if (context == null) {
                return null;
            }
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        }

        /**
         * Maps the active network to a coarse quality for the thread adjuster: none or
         * disconnected is POOR, Wi-Fi or Ethernet is EXCELLENT, and anything else is GOOD.
         */
        private NetworkQuality quality() {
            NetworkInfo network = activeNetwork();
            if (network == null || !network.isConnected()) {
                return NetworkQuality.POOR;
            }
            if (network.getType() == ConnectivityManager.TYPE_WIFI || network.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return NetworkQuality.EXCELLENT;
            }
            return NetworkQuality.GOOD;
        }

        /**
         * Splits a new download into chunks. A download meant for more than one chunk asks the
         * server first (HEAD) for the size and whether it serves byte ranges.
         */
        private List<DownloadChunk> plan() throws DownloadError {
            int id = info.getId();
            // A chunk count below 1 counts as 1.
            int wanted = Math.max(info.getChunkCount(), 1);
            // Splitting is wanted when more than one chunk, a chunk size or a chunk counter is
            // set, and only then is a HEAD request spent.
            boolean split = wanted > 1 || info.getChunkSize() > 0 || task.getChunkCounter() != null;
            long total = info.getTotalBytes();
            boolean ranges = false;
            if (split) {
                try {
                    HttpResponse head = DownloadComponentManager.headWithRetry(info.getUrl(), info.getHeaders(),
                            info.getNetworkPolicy().ordinal(), true, info);
                    if (head != null) {
                        CacheEntry entry = new CacheEntry(info.getUrl(), head);
                        if (entry.isSuccessful() && entry.getLength() > 0) {
                            total = entry.getLength();
                            ranges = entry.supportsRanges();
                            info.setTotalBytes(total);
                            info.setETag(entry.getEtag());
                        }
                    }
                } catch (Exception e) {
                    // A failed HEAD is not fatal: ranges stays false and the file is fetched as
                    // one chunk.
                    Logger.warn(TAG, "HEAD failed, one chunk: " + e.getMessage());
                }
            }
            int count = 1;
            if (ranges) {
                if (task.getChunkCounter() != null) {
                    count = task.getChunkCounter().countChunks(total);
                } else if (info.getChunkSize() > 0) {
                    // This is ceiling division. For example, a total of 10,000,000 with a chunk
                    // size of 3,000,000 gives 4 chunks.
                    count = (int) ((total + info.getChunkSize() - 1) / info.getChunkSize());
                } else {
                    count = wanted;
                }
                // The count is clamped between 1 and total, so each chunk gets at least one byte.
                // For example, 8 wanted for a 5-byte file gives 5.
                count = (int) Math.max(1, Math.min(count, total));
            }
            List<DownloadChunk> chunks = new ArrayList<>();
            if (count == 1) {
                // Without ranges, the single chunk has end -1, meaning open-ended, and a fresh
                // fetch sends no Range header. With ranges, its end is total - 1.
                chunks.add(new DownloadChunk(id, 0, 0, ranges ? total - 1 : -1, 0));
            } else {
                // Chunks are equal slices with the remainder on the last one. For example, a total
                // of 10 in 3 chunks gives 0-2, 3-5 and 6-9.
                long size = total / count;
                for (int i = 0; i < count; i++) {
                    long start = i * size;
                    long end = i == count - 1 ? total - 1 : start + size - 1;
                    chunks.add(new DownloadChunk(id, i, start, end, start));
                }
            }
            info.setChunkCount(count);
            store().saveTask(info);
            // The plan is stored before any byte is fetched, so a stop partway through resumes
            // against the same chunk boundaries.
            store().saveChunkList(id, chunks);
            return chunks;
        }

        /**
         * When the size is known and the disk has less room than the rest of the file, asks the
         * task's DiskSpaceChecker to free some and waits for it; without one the run fails.
         */
        private void checkSpace(File temp) throws DownloadError {
            // For example, a total of 100 MB with 30 MB written needs 70 MB free. An unknown total
            // or nothing left to fetch returns at once.
            long needed = info.getTotalBytes() - info.getCurBytes();
            if (info.getTotalBytes() <= 0 || needed <= 0) {
                return;
            }
            long available = new StatFs(temp.getParentFile().getPath()).getAvailableBytes();
            if (available >= needed) {
                return;
            }
            DiskSpaceChecker checker = task.getDiskSpaceChecker();
            final CountDownLatch freed = new CountDownLatch(1);
            // A true from checkSpaceAsync promises a callback. The wait lasts at most
            // DISK_SPACE_WAIT_MS, and then free space is measured again whether or not the
            // callback came.
            if (checker != null && checker.checkSpaceAsync(available, needed, new DiskSpaceCallback2() {
                @Override
                public void onComplete() {
                    freed.countDown();
                }
            })) {
                try {
                    freed.await(DISK_SPACE_WAIT_MS, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored, not swallowed.
                    Thread.currentThread().interrupt();
                }
                available = new StatFs(temp.getParentFile().getPath()).getAvailableBytes();
                if (available >= needed) {
                    return;
                }
            }
            // This is reached when there is no checker, when the checker declines, or when there
            // is still too little space after the wait.
            throw new InsufficientSpaceError(available, needed);
        }

        /** Fetches the unfinished chunks, several at once when the thread count allows. */
        private void runChunks(List<DownloadChunk> chunks) throws DownloadError, StoppedException {
            final List<DownloadChunk> open = new ArrayList<>();
            for (DownloadChunk chunk : chunks) {
                // Chunks already complete from a resumed plan are skipped.
                if (!chunk.isComplete()) {
                    open.add(chunk);
                }
            }
            if (open.isEmpty()) {
                return;
            }
            // The thread count starts as the info's own value, or one per open chunk. The adjuster
            // may change it for the network quality, and the clamp keeps it between 1 and the
            // number of open chunks; for example, 4 threads for 2 open chunks gives 2.
            int threads = info.getThreadCount() > 0 ? info.getThreadCount() : open.size();
            threads = DownloadComponentManager.getSecondaryHttpService().adjustThreadCount(threads, quality());
            threads = Math.max(1, Math.min(threads, open.size()));
            if (threads == 1) {
                // With one thread, chunks are fetched in order on the job's own thread, and the
                // first error or stop propagates at once.
                for (DownloadChunk chunk : open) {
                    fetch(chunk, chunks.size());
                }
                return;
            }
            // Workers take chunk positions from a shared atomic counter, so each open chunk is
            // fetched by exactly one worker.
            final AtomicInteger next = new AtomicInteger();
            final DownloadError[] failure = new DownloadError[1];
            final CountDownLatch done = new CountDownLatch(threads);
            final int chunkCount = chunks.size();
            for (int t = 0; t < threads; t++) {
                DownloadComponentManager.getDownloadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int index;
                            // A worker stops taking new chunks once any failure has been recorded.
                            while (failure[0] == null && (index = next.getAndIncrement()) < open.size()) {
                                fetch(open.get(index), chunkCount);
                            }
                        } catch (StoppedException e) {
                            // the run was stopped; the other chunks stop as well
                        } catch (DownloadError e) {
                            synchronized (failure) {
                                if (failure[0] == null) {
                                    failure[0] = e;
                                }
                            }
                            // The first error ends every open connection so the other workers fail
                            // fast. Their later errors are dropped in favour of the first.
                            stopConnections();
                        } finally {
                            // The count-down sits in finally, so the await below returns however
                            // each worker ends.
                            done.countDown();
                        }
                    }
                });
            }
            try {
                done.await();
            } catch (InterruptedException e) {
                // An interrupt of the waiting job thread is treated as a pause, so the check below
                // throws StoppedException.
                stop(false);
                Thread.currentThread().interrupt();
            }
            // A stop wins over a recorded failure, because errors during a stop come from
            // connections that were ended on purpose.
            if (stopped) {
                throw new StoppedException();
            }
            if (failure[0] != null) {
                throw failure[0];
            }
        }

        private void stopConnections() {
            synchronized (connections) {
                for (HttpConnection connection : connections) {
                    connection.end();
                }
            }
        }

        /** Fetches one chunk from where it stopped to its end. */
        private void fetch(DownloadChunk chunk, int chunkCount) throws DownloadError, StoppedException {
            if (stopped) {
                throw new StoppedException();
            }
            // DownloadComponentManager is told of the chunk index before connecting, and through
            // notifyProgress again after the chunk completes.
            DownloadComponentManager.dispatchProgress(task, chunk.getChunkIndex());
            List<Header2> headers = info.getHeaders();
            // A Range is requested for any multi-chunk plan or when a single chunk resumes past
            // its start. For example, resuming an open-ended chunk at 4096 sends bytes=4096-, and
            // a fresh third chunk of 0-9 split in three sends bytes=6-9.
            boolean ranged = chunkCount > 1 || chunk.getCurrentOffset() > chunk.getStartOffset();
            if (ranged) {
                headers.add(new Header2("Range", "bytes=" + chunk.getCurrentOffset() + "-"
                        + (chunk.getEndOffset() >= 0 ? String.valueOf(chunk.getEndOffset()) : "")));
            }
            HttpConnection connection;
            try {
                connection = DownloadComponentManager.getWithHostFallback(true, info.getId(), info.getUrl(), info.getIp(),
                        headers, info.getNetworkPolicy().ordinal(), true, info);
            } catch (Exception e) {
                if (stopped) {
                    throw new StoppedException();
                }
                // A connection error during a stop becomes StoppedException. Any other error stays
                // as it is if it is a DownloadError, or otherwise becomes NetworkError 1049, which
                // is retried.
                throw e instanceof DownloadError ? (DownloadError) e : new NetworkError(1049, String.valueOf(e.getMessage()));
            }
            if (connection == null) {
                throw new NetworkError(1049, "no connection for " + info.getUrl());
            }
            // The connection is registered so that stop can end it from another thread.
            synchronized (connections) {
                connections.add(connection);
            }
            BufferedFileWriter writer = null;
            ChunkReader reader = null;
            try {
                CacheEntry entry = new CacheEntry(info.getUrl(), connection);
                int code = entry.statusCode;
                info.setAnswer(code, entry.getMaxAge(), entry.getLastModified());
                if (!entry.isSuccessful()) {
                    // The HTTP code itself becomes the error code, and isRetryable then judges it,
                    // for example 408, 429 or 5xx.
                    throw new DownloadError(code, "HTTP " + code + " for " + info.getUrl());
                }
                if (ranged && code != 206) {
                    if (chunkCount > 1) {
                        // the server gave the whole file for a range: start over as one chunk
                        resetFile();
                        info.setChunkCount(1);
                        store().saveTask(info);
                        throw new DownloadError(1004, "byte ranges not served");
                    }
                    // A single chunk answered in full restarts its offset and byte count at zero
                    // and keeps this connection.
                    chunk.setCurrentOffset(chunk.getStartOffset());
                    info.setCurBytes(0, false);
                }
                // A one-chunk download reads its size and ETag from this first answer through
                // connected. Multi-chunk downloads already got them in plan, and a chunk that
                // finds the status still STARTED moves it to CONNECTED.
                if (chunkCount == 1 && info.getStatus() != DownloadStatus.CONNECTED) {
                    connected(entry, chunk);
                } else if (info.getStatus() == DownloadStatus.STARTED) {
                    info.setStatus(DownloadStatus.CONNECTED);
                    store().saveTask(info);
                    dispatch(task, DownloadStatus.CONNECTED, null);
                }
                writer = new BufferedFileWriter(info.getTempFile(), bufferSize());
                if (chunkCount == 1) {
                    // nothing past the resume point belongs to the file
                    writer.setLength(chunk.getCurrentOffset());
                }
                // Chunks share one temp file, and each writer seeks to its own offset, so the
                // writes of different chunks do not overlap.
                writer.seek(chunk.getCurrentOffset());
                // The reader gets at least 8192 bytes even when the configured buffer size is
                // smaller.
                reader = new ChunkReader(connection.getInputStream(), Math.max(bufferSize(), 8192));
                ReadBuffer buffer;
                while ((buffer = reader.readChunk()).length != -1) {
                    if (stopped) {
                        throw new StoppedException();
                    }
                    // room caps each write at the chunk's end. For example, with end 9999 and
                    // offset 9000, room is 1000, so a 4096-byte read writes 1000 bytes and the
                    // loop ends. An open-ended chunk writes every read in full.
                    long room = chunk.getEndOffset() >= 0 ? chunk.getEndOffset() + 1 - chunk.getCurrentOffset() : buffer.length;
                    int count = (int) Math.min(buffer.length, room);
                    writer.write(buffer.data, 0, count);
                    chunk.setCurrentOffset(chunk.getCurrentOffset() + count);
                    // true adds count to the current bytes, so every chunk thread adds into one
                    // total.
                    info.setCurBytes(count, true);
                    progress(writer, chunk);
                    // The loop stops once the chunk is full, even if the server keeps sending.
                    if (chunk.getEndOffset() >= 0 && room <= buffer.length) {
                        break;
                    }
                }
                // Data is synced and the offset stored before the completeness check, so a short
                // read still keeps what arrived for the next attempt.
                writer.flushAndSync();
                store().updateSegment(info.getId(), chunk.getChunkIndex(), chunk.getCurrentOffset());
                if (chunk.getEndOffset() >= 0 && !chunk.isComplete()) {
                    // A connection that closed before the chunk's end gives NetworkError 1051,
                    // which is retried.
                    throw new NetworkError(1051, "connection closed at " + chunk.getCurrentOffset() + " of " + chunk.getEndOffset());
                }
                if (chunk.getEndOffset() < 0) {
                    // For an open-ended download, the bytes received become the total, which
                    // finish then compares with the temp file length.
                    info.setTotalBytes(chunk.getCurrentOffset());
                }
                DownloadComponentManager.notifyProgress(task, chunk.getChunkIndex());
            } catch (StoppedException e) {
                throw e;
            } catch (IOException e) {
                if (stopped) {
                    throw new StoppedException();
                }
                throw new NetworkError(1049, String.valueOf(e.getMessage()));
            } finally {
                // Cleanup runs on every path, stops included, and the final updateSegment records
                // the offset reached even after an error.
                if (writer != null) {
                    try {
                        writer.flush();
                    } catch (IOException ignored) {
                    }
                    writer.close();
                }
                if (reader != null) {
                    reader.close();
                }
                connection.end();
                synchronized (connections) {
                    connections.remove(connection);
                }
                store().updateSegment(info.getId(), chunk.getChunkIndex(), chunk.getCurrentOffset());
            }
        }

        /** The first answer of a one-chunk download tells its size. */
        private void connected(CacheEntry entry, DownloadChunk chunk) throws DownloadError {
            // A 206 answer takes its total from getRangeTotal and any other from getLength, since
            // the body of a resumed answer covers only the remaining part.
            long total = entry.statusCode == 206 ? entry.getRangeTotal() : entry.getLength();
            String etag = entry.getEtag();
            // Only a resumed download whose stored and new ETags both exist and differ is
            // restarted. A missing ETag on either side is accepted as unchanged.
            if (info.getETag() != null && etag != null && !info.getETag().equals(etag) && chunk.getCurrentOffset() > 0) {
                // the file changed on the server since the earlier part was fetched
                resetFile();
                throw new DownloadError(1005, "file changed on the server");
            }
            // A maxBytes of 0 or less means no limit. Error 1009 is not in isRetryable's list, so
            // it fails the run.
            if (info.getMaxBytes() > 0 && total > info.getMaxBytes()) {
                throw new DownloadError(1009, "file of " + total + " bytes is above the limit of " + info.getMaxBytes());
            }
            info.setTotalBytes(total > 0 ? total : 0);
            info.setETag(etag);
            info.setStatus(DownloadStatus.CONNECTED);
            store().saveTask(info);
            dispatch(task, DownloadStatus.CONNECTED, null);
            // Space is checked again now that the size is known. A total of 0 means unknown and
            // skips the check.
            if (total > 0) {
                checkSpace(info.getTempFile());
            }
        }

        /**
         * The precedence is the setCacheSize override, then the info's buffer size, then the
         * global default. A long override is capped at Integer.MAX_VALUE.
         */
        private int bufferSize() {
            Long size;
            synchronized (DownloadDatabaseImpl.this) {
                size = bufferSizes.get(info.getId());
            }
            if (size != null && size > 0) {
                return (int) Math.min(size, Integer.MAX_VALUE);
            }
            return info.getBufferSize() > 0 ? info.getBufferSize() : DownloadComponentManager.getBufferSize();
        }

        /**
         * Called after each write on any chunk thread. The job's monitor shares both throttles
         * across chunks: the writer and store are flushed at most once a second, and DOWNLOADING
         * is dispatched at most every 200 ms, outside the lock.
         */
        private void progress(BufferedFileWriter writer, DownloadChunk chunk) throws IOException {
            long now = System.currentTimeMillis();
            synchronized (this) {
                if (now - lastFlush >= FLUSH_INTERVAL_MS) {
                    lastFlush = now;
                    writer.flush();
                    store().updateSegment(info.getId(), chunk.getChunkIndex(), chunk.getCurrentOffset());
                    store().flush();
                }
                if (now - lastProgress < PROGRESS_INTERVAL_MS) {
                    return;
                }
                lastProgress = now;
            }
            info.setStatus(DownloadStatus.DOWNLOADING);
            dispatch(task, DownloadStatus.DOWNLOADING, null);
        }

        /**
         * The file is complete: the task's completion handlers see it, then it takes its place.
         */
        private void finish() throws DownloadError {
            File temp = info.getTempFile();
            File target = info.getTargetFile();
            if (temp.exists()) {
                // With size checking on and a known total, a temp file of the wrong length fails
                // with 1007, which isRetryable retries.
                if (info.isCheckSize() && info.getTotalBytes() > 0 && temp.length() != info.getTotalBytes()) {
                    throw new DownloadError(1007, "size " + temp.length() + " instead of " + info.getTotalBytes());
                }
                if (target.exists()) {
                    // With autoRename and no overwrite, the existing file is kept and a free name
                    // is taken. Otherwise the old target is deleted first.
                    if (info.isAutoRename() && !info.isOverwrite()) {
                        target = freeName(target);
                        info.setName(target.getName());
                    } else {
                        target.delete();
                    }
                }
                // File.renameTo reports failure with false, not an exception, and that becomes
                // error 1011.
                if (!temp.renameTo(target)) {
                    throw new DownloadError(1011, "cannot move " + temp + " to " + target);
                }
                info.setTotalBytes(target.length());
            }
            // Task listeners come first, then the global network interceptors. beforeStart runs
            // only for a handler whose shouldIntercept accepts, and a handler that throws fails
            // the run through the outer catch in run.
            List<TaskHandler> handlers = new ArrayList<>(task.getListeners());
            handlers.addAll(DownloadComponentManager.getNetworkInterceptors());
            for (TaskHandler handler : handlers) {
                if (handler.shouldIntercept(info)) {
                    handler.beforeStart(info);
                }
            }
            info.setCurBytes(info.getTotalBytes(), false);
            info.endRun(null);
            info.setStatus(DownloadStatus.SUCCEEDED);
            store().saveTask(info);
            // The store is flushed before dispatch, so listeners that read it see SUCCEEDED.
            store().flush();
            dispatch(task, DownloadStatus.SUCCEEDED, null);
        }

        /**
         * Inserts (n) before the last dot and counts up until the name is free. For example,
         * app.apk becomes app(1).apk, then app(2).apk; a name whose only dot comes first, like
         * .config, gets the suffix at the end.
         */
        private File freeName(File target) {
            String name = target.getName();
            int dot = name.lastIndexOf('.');
            String base = dot > 0 ? name.substring(0, dot) : name;
            String ext = dot > 0 ? name.substring(dot) : "";
            File candidate = target;
            for (int i = 1; candidate.exists(); i++) {
                candidate = new File(target.getParentFile(), base + "(" + i + ")" + ext);
            }
            return candidate;
        }

        private void fail(DownloadError error) {
            Logger.error(TAG, "download " + info.getId() + " failed", error);
            info.endRun(error);
            // deleteOnFail clears the partial file and the chunk records, so a later run starts
            // over instead of resuming.
            if (info.isDeleteOnFail()) {
                resetFile();
            }
            info.setStatus(DownloadStatus.FAILED);
            store().saveTask(info);
            store().flush();
            dispatch(task, DownloadStatus.FAILED, error);
        }

        private void onStopped() {
            info.endRun(null);
            // A cancel removes the stored record entirely. A pause keeps the chunks and flushes
            // them, so requestTask can resume where the run stopped.
            if (cancelled) {
                info.getTempFile().delete();
                store().removeTask(info.getId());
                info.setStatus(DownloadStatus.CANCELED);
                dispatch(task, DownloadStatus.CANCELED, null);
            } else {
                info.setStatus(DownloadStatus.PAUSED);
                store().saveTask(info);
                store().flush();
                dispatch(task, DownloadStatus.PAUSED, null);
            }
        }
    }
}
