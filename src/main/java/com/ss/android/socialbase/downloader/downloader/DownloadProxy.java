/*
 * Routes download operations for a task id to one of two handlers from
 * DownloadHandlerFactory.getDownloadHandler(boolean), through a lazily created shared instance.
 * getHandler chooses the handler from getTaskState. getTaskState asks the true-handler once it
 * reports ready and otherwise reads the local enabledStates map of per-id flags. resolveHandler,
 * used only by tryDownload, also moves stored task info and chunk records between the handlers
 * when a task's recorded state differs from the state it now wants, then records the new state
 * through updateEnabled so later per-id calls route the same way. Bulk operations and searches go
 * to both handlers, and the URL, name and path searches are merged by id through mergeTasks.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.fn.adsdk.download.aidl.Controllable;
import com.fn.adsdk.download.aidl.UriBuilder;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

import java.util.ArrayList;
import java.util.List;

public class DownloadProxy {
    /**
     * Per-task handler flag keyed by download id; getEnabledState turns a missing id into -1,
     * false into 0 and true into 1. Reads and writes hold the lock on this instance.
     */
    private volatile SparseArray<Boolean> enabledStates = new SparseArray<>();
    /**
     * Bound to the main looper, so work that tryDownload posts here runs on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * notifyAllListeners walks this list while holding the list's own monitor.
     */
    private volatile List<com.fn.adsdk.download.aidl.Startable> listeners = new ArrayList();

    /**
     * Fills duplicateCheckStore from infos1 and then infos2, keeping the first info seen for each
     * id, so infos1 wins on conflict and any entries already in the store win over both. Null
     * lists and null entries are skipped, and the result lists the store's values in ascending id
     * order because SparseArray keeps its keys sorted. Example: infos1 ids [7, 3] and infos2 ids
     * [3, 5] give ids [3, 5, 7], with 3 taken from infos1. Two null lists give an empty list, not
     * null.
     */
    private List<com.fn.adsdk.download.DownloadInfo> mergeTasks(List<com.fn.adsdk.download.DownloadInfo> infos1,
            List<com.fn.adsdk.download.DownloadInfo> infos2,
            SparseArray<com.fn.adsdk.download.DownloadInfo> duplicateCheckStore) {
        List<com.fn.adsdk.download.DownloadInfo> result = new ArrayList<>();
        if (infos1 != null) {
            for (com.fn.adsdk.download.DownloadInfo info : infos1) {
                if (info != null && duplicateCheckStore.get(info.getId()) == null) {
                    duplicateCheckStore.put(info.getId(), info);
                }
            }
        }
        if (infos2 != null) {
            for (com.fn.adsdk.download.DownloadInfo info : infos2) {
                if (info != null && duplicateCheckStore.get(info.getId()) == null) {
                    duplicateCheckStore.put(info.getId(), info);
                }
            }
        }
        // Reads back every stored entry, including any that were in the store before the call.
        for (int i = 0; i < duplicateCheckStore.size(); i++) {
            result.add(duplicateCheckStore.get(duplicateCheckStore.keyAt(i)));
        }
        return result;
    }

    private static volatile DownloadProxy instance = null;

    /**
     * Double-checked locking on the class: the unlocked check skips the lock once the instance
     * exists, and the volatile field lets other threads see the finished object.
     */
    public static DownloadProxy getInstance() {
        if (instance == null) {
            synchronized (DownloadProxy.class) {
                if (instance == null) {
                    instance = new DownloadProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so instances made here are separate from getInstance and each keeps its own
     * enabledStates and listener list.
     */
    public DownloadProxy() {

    }

    /**
     * 根据任务设置选择下载处理器，状态不一致时在两个处理器之间迁移任务数据
     */
    private DownloadHandler resolveHandler(com.fn.adsdk.download.DownloadTask downloadTask) {
        // A null task or a null request gives null, and tryDownload reports that as error 1003.
        if (downloadTask == null) {
            return null;
        }

        com.fn.adsdk.download.DownloadInfo info = downloadTask.getRequest();
        if (info == null) {
            return null;
        }

        // curEnabledState is the state the task wants: 1 selects the true-handler and 0 the
        // false-handler. In the downloader process, or when dual handlers are off, it is forced to
        // 1.
        int curEnabledState = info.isHandlerEnabled() ? 1 : 0;
        boolean v3Enable = com.fn.adsdk.remote.HttpUtils.isDownloaderProcess()
                || !com.fn.adsdk.remote.HttpUtils.isDualHandlerEnabled();

        if (v3Enable) {
            curEnabledState = 1;
        }

        // Migration runs only when a state was already recorded (not -1) and it differs from the
        // wanted one. Example: recorded 1 and wanted 0 with dual handlers on, so the task is
        // cancelled on the true-handler and its info and chunks are copied to the false-handler.
        int enabledState = getTaskState(info.getId());
        if (enabledState >= 0 && enabledState != curEnabledState) {
            try {
                if (enabledState == 1) {
                    if (com.fn.adsdk.remote.HttpUtils.isDualHandlerEnabled()) {
                        // 任务信息由 V3 处理器转存到 V1 处理器
                        com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(true).cancel(info.getId());
                        // The info is read after the cancel call, so the copy is taken once the
                        // source handler has been told to stop the task.
                        com.fn.adsdk.download.DownloadInfo storedInfo = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(true).getDownloadInfo(info.getId());
                        if (storedInfo != null) {
                            com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(false).updateDownloadInfo(storedInfo);
                        }
                        // Only tasks split into more than one chunk carry chunk records. These are
                        // passed through HttpUtils.copyChunks before the false-handler stores
                        // them.
                        if (storedInfo.getChunkCount() > 1) {
                            // 分段任务还需同步分段信息
                            List<com.fn.adsdk.download.DownloadChunk> chunks = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(true).getChunks(info.getId());
                            if (chunks != null) {
                                List<com.fn.adsdk.download.DownloadChunk> copiedChunks = com.fn.adsdk.remote.HttpUtils.copyChunks(chunks);
                                com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(false)
                                        .updateChunks(info.getId(), copiedChunks);
                            }
                        }
                    }
                } else {
                    // Recorded 0 and wanted 1. With dual handlers only the chunk records move to
                    // the true-handler; the info itself is not copied here.
                    if (com.fn.adsdk.remote.HttpUtils.isDualHandlerEnabled()) {
                        // 分段信息由 V1 处理器转存到 V3 处理器
                        com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(false).cancel(info.getId());
                        List<com.fn.adsdk.download.DownloadChunk> chunks = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(false).getChunks(info.getId());
                        if (chunks != null) {
                            List<com.fn.adsdk.download.DownloadChunk> copiedChunks = com.fn.adsdk.remote.HttpUtils.copyChunks(chunks);
                            com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(true)
                                    .updateChunks(info.getId(), copiedChunks);
                        }
                    } else {
                        // With dual handlers off, the task is flagged running and command 1 goes
                        // to the true-handler for this id. tryDownload then sees the running flag
                        // and starts the task after a 500 ms delay.
                        downloadTask.setRunning(true);
                        com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(true).handleCommand(1, info.getId());
                    }
                }
            } catch (Throwable th) {

            }
        }
        // The wanted state is recorded whether or not migration ran. It goes to the local map and,
        // when the true-handler is ready, to that handler, so getTaskState returns it for later
        // calls.
        updateEnabled(info.getId(), curEnabledState == 1);

        DownloadHandler downloadHandler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(curEnabledState == 1);
        return downloadHandler;
    }

    /**
     * Always updates the local map first, so getEnabledState reflects the change even if the
     * handler update or the service start below is skipped or fails.
     */
    public void updateEnabled(int downloadId, boolean enabled) {
        setEnabledState(downloadId, enabled);
        // The true-handler gets the flag only outside the downloader process and only once it is
        // ready; before that, getTaskState reads the local map instead.
        if (!com.fn.adsdk.remote.HttpUtils.isDownloaderProcess()
                && com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(true).isReady()) {
            com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(true)
                    .updateEnabled(downloadId, enabled);
        }
        // DownloadHandleService is started with the PROCESS_NOTIFY action and the id only when the
        // service does not auto-boot, this is not the downloader process, and dual handlers are
        // off. A failed start is printed and otherwise ignored.
        if (!DownloadComponentManager.isAutoBootService()
                && !com.fn.adsdk.remote.HttpUtils.isDownloaderProcess()
                && !com.fn.adsdk.remote.HttpUtils.isDualHandlerEnabled()) {
            // 通知 DownloadHandleService 状态变更
            try {
                Intent intent = new Intent(DownloadComponentManager.getAppContext(), DownloadHandleService.class);
                intent.setAction("com.ss.android.downloader.action.PROCESS_NOTIFY");
                intent.putExtra("extra_download_id", downloadId);
                DownloadComponentManager.getAppContext().startService(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Id 0 is ignored. Otherwise the id is marked enabled in the local map only (updateEnabled is
     * not called), and the true-handler is activated.
     */
    public void activateTask(int downloadId) {
        if (downloadId == 0) {
            return;
        }
        setEnabledState(downloadId, true);
        DownloadHandler downloadHandler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(true);
        if (downloadHandler == null) {
            return;
        }
        downloadHandler.activate();
    }

    /**
     * start() runs while the list lock is held, so other code that locks the list waits until
     * every listener has been started.
     */
    public void notifyAllListeners() {
        synchronized (listeners) {
            for (com.fn.adsdk.download.aidl.Startable startable : listeners) {
                if (startable != null) {
                    startable.start();
                }
            }
        }
    }

    /**
     * The listener's hashCode is passed as its key, or 0 when no listener is given.
     */
    public void startDownload(final int downloadId,
            final com.fn.adsdk.download.aidl.TaskStatusListener listener,
            final com.fn.adsdk.model.ImageRequest downloadChannel,
            final boolean notifyNow) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return;
        }
        downloadHandler.startDownload(downloadId, listener == null ? 0 : listener.hashCode(), listener, downloadChannel, notifyNow);
    }

    /**
     * Routed by id like startDownload, with the listener's hashCode as key and both flags passed
     * on unchanged.
     */
    public void startDownloadForced(final int downloadId,
            final com.fn.adsdk.download.aidl.TaskStatusListener listener,
            final com.fn.adsdk.model.ImageRequest downloadChannel,
            final boolean injectPendingStart, final boolean skipBindAds) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return;
        }
        downloadHandler.startDownloadForced(downloadId, listener.hashCode(), listener, downloadChannel,
                injectPendingStart, skipBindAds);
    }

    /**
     * Returns the routed handler's UriBuilder for the id, or null when no handler is available.
     */
    public UriBuilder getDownloadInfo(int downloadId) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return null;
        }
        return downloadHandler.getUriBuilder(downloadId);
    }

    /**
     * Pause, cancel and the status queries below all route by getHandler and do nothing, or return
     * a default, when it yields null.
     */
    public void pauseDownload(int downloadId) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return;
        }
        downloadHandler.pause(downloadId);
    }

    public void cancelTask(int downloadId) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return;
        }
        downloadHandler.cancel(downloadId);
    }

    /**
     * Returns 0 when no handler is available; otherwise the routed handler's status value.
     */
    public int getStatus(int downloadId) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return 0;
        }
        return downloadHandler.getStatus(downloadId);
    }

    /**
     * Returns false when no handler is available; the two methods that follow use the same
     * default.
     */
    public boolean isTaskRunning(int downloadId) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return false;
        }
        return downloadHandler.isTaskRunning(downloadId);
    }

    public boolean isTaskPaused(int downloadId) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return false;
        }
        return downloadHandler.isTaskPaused(downloadId);
    }

    public boolean isDownloading(int downloadId) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return false;
        }
        return downloadHandler.isDownloading(downloadId);
    }

    /**
     * In the downloader process only the local map is used, giving 1, 0 or -1 for an unknown id.
     * Elsewhere the true-handler is asked once it reports ready, and the local map is used before
     * then.
     */
    public int getTaskState(int downloadId) {
        int enabledState;
        if (com.fn.adsdk.remote.HttpUtils.isDownloaderProcess()) {
            enabledState = getEnabledState(downloadId);
        } else {
            boolean running = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(true)
                    .isReady();
            enabledState = running ? com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(true)
                    .getTaskState(downloadId) : getEnabledState(downloadId);
        }
        return enabledState;
    }

    /**
     * Removes the task only from the handler its id currently routes to.
     */
    public void removeTask(int downloadId) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return;
        }
        downloadHandler.removeTask(downloadId);
    }

    /**
     * Passes the listener to DownloadComponentManager.addSyncListener; the listeners list here is
     * not changed.
     */
    public void registerListener(Controllable controllable) {
        DownloadComponentManager.addSyncListener(controllable);
    }

    /**
     * If no handler can be resolved, a non-null task's status is reported through
     * TaskManager.reportStatus with DownloadError 1003 and the request's status (0 without a
     * request). Nothing is reported for a null task.
     */
    public void tryDownload(final com.fn.adsdk.download.DownloadTask downloadTask) {
        final DownloadHandler downloadHandler = resolveHandler(downloadTask);
        if (downloadHandler == null) {
            if (downloadTask != null) {
                com.fn.adsdk.callback2.TaskManager.reportStatus(downloadTask.getMonitor(),
                        downloadTask.getRequest(),
                        new com.fn.adsdk.error.DownloadError(1003,
                                "tryDownload but getDownloadHandler failed"),
                        downloadTask.getRequest() != null ? downloadTask.getRequest().getStatus() : 0);
            }
            return;
        }
        // A task resolveHandler just moved over from the other handler (marked running) is started
        // on the main thread 500 ms later, using the handler resolved now.
        if (downloadTask.isRunning()) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    downloadHandler.tryDownload(downloadTask);
                }
            }, 500L);
        } else {
            downloadHandler.tryDownload(downloadTask);
        }
    }

    /**
     * Sent to both handlers, the false-handler first, because tasks may be held by either one.
     */
    public void pauseDownloads(List<String> list) {
        DownloadHandler v1Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(false);
        if (v1Handler != null) {
            v1Handler.pauseDownloads(list);
        }
        DownloadHandler v3Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(true);
        if (v3Handler != null) {
            v3Handler.pauseDownloads(list);
        }
    }

    /**
     * Null info returns false; otherwise the handler chosen by the info's id decides the result.
     */
    public boolean addTask(com.fn.adsdk.download.DownloadInfo info) {
        if (info == null) {
            return false;
        }
        DownloadHandler handleTask = getHandler(info.getId());
        if (handleTask == null) {
            return false;
        }
        return handleTask.addTask(info);
    }

    public com.fn.adsdk.download.DownloadInfo getDownloadTask(int downloadId) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return null;
        }
        return downloadHandler.getDownloadInfo(downloadId);
    }

    /**
     * In the downloader process this always gives the false-handler. Elsewhere it gives the
     * true-handler only when getTaskState returns 1, so an unknown id (-1) or state 0 routes to
     * the false-handler.
     */
    public DownloadHandler getHandler(int downloadId) {
        return com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler((getTaskState(downloadId) == 1) && !com.fn.adsdk.remote.HttpUtils.isDownloaderProcess());
    }

    /**
     * Unlike the findTasksBy methods, the two lists are joined without removing duplicate ids.
     * Null comes back only when both handlers return null, and a single non-null list is returned
     * as it is.
     */
    public List<com.fn.adsdk.download.DownloadInfo> findTasks(String interfaceg) {
        List<com.fn.adsdk.download.DownloadInfo> v1InfoList = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(false).findTasks(interfaceg);
        List<com.fn.adsdk.download.DownloadInfo> v3InfoList = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(true).findTasks(interfaceg);
        if (v1InfoList == null && v3InfoList == null) {
            return null;
        }

        if (v1InfoList != null && v3InfoList != null) {
            List<com.fn.adsdk.download.DownloadInfo> result = new ArrayList<>(v1InfoList);
            result.addAll(v3InfoList);
            return result;
        }

        return v1InfoList == null ? v3InfoList : v1InfoList;
    }

    /**
     * Either handler may be absent. Results are merged by id through a fresh map, so false-handler
     * entries win on duplicates and the result is ordered by id.
     */
    public List<com.fn.adsdk.download.DownloadInfo> findTasksByUrl(String str) {
        SparseArray<com.fn.adsdk.download.DownloadInfo> downloadInfoMap = new SparseArray<>();
        DownloadHandler v1Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(false);
        List<com.fn.adsdk.download.DownloadInfo> v1TasksByUrl = v1Handler != null
                ? v1Handler.findTasksByUrl(str)
                : null;
        DownloadHandler v3Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(true);
        List<com.fn.adsdk.download.DownloadInfo> v3TasksByUrl = v3Handler != null
                ? v3Handler.findTasksByUrl(str)
                : null;
        return mergeTasks(v1TasksByUrl, v3TasksByUrl, downloadInfoMap);
    }

    /**
     * Same two-handler query and merge as findTasksByUrl, matched by name.
     */
    public List<com.fn.adsdk.download.DownloadInfo> findTasksByName(String name) {
        SparseArray<com.fn.adsdk.download.DownloadInfo> downloadInfoMap = new SparseArray<>();
        DownloadHandler v1Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(false);
        List<com.fn.adsdk.download.DownloadInfo> v1TasksByUrl = v1Handler != null
                ? v1Handler.findTasksByName(name)
                : null;
        DownloadHandler v3Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(true);
        List<com.fn.adsdk.download.DownloadInfo> v3TasksByUrl = v3Handler != null
                ? v3Handler.findTasksByName(name)
                : null;
        return mergeTasks(v1TasksByUrl, v3TasksByUrl, downloadInfoMap);
    }

    /**
     * Same two-handler query and merge as findTasksByUrl, matched by save path.
     */
    public List<com.fn.adsdk.download.DownloadInfo> findTasksByPath(String path) {
        SparseArray<com.fn.adsdk.download.DownloadInfo> downloadInfoMap = new SparseArray<>();
        DownloadHandler v1Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(false);
        List<com.fn.adsdk.download.DownloadInfo> v1TasksByUrl = v1Handler != null
                ? v1Handler.findTasksByPath(path)
                : null;
        DownloadHandler v3Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(true);
        List<com.fn.adsdk.download.DownloadInfo> v3TasksByUrl = v3Handler != null
                ? v3Handler.findTasksByPath(path)
                : null;
        return mergeTasks(v1TasksByUrl, v3TasksByUrl, downloadInfoMap);
    }

    /**
     * Removes from both handlers in turn, skipping any that is absent.
     */
    public void removeTasks(List<String> list) {
        DownloadHandler v1Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(false);
        if (v1Handler != null) {
            v1Handler.removeTasks(list);
        }
        DownloadHandler v3Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(true);
        if (v3Handler != null) {
            v3Handler.removeTasks(list);
        }
    }

    /**
     * Cancels on both handlers, the false-handler first, skipping any that is absent.
     */
    public void cancelAll() {
        DownloadHandler v1Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(false);
        if (v1Handler != null) {
            v1Handler.cancelAll();
        }
        DownloadHandler v3Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                .getDownloadHandler(true);
        if (v3Handler != null) {
            v3Handler.cancelAll();
        }
    }

    /**
     * The lookup id comes from the url and save path through buildKey, so the same pair always
     * maps to the same task.
     */
    public com.fn.adsdk.download.DownloadInfo findTask(String url, String savePath) {
        int downloadId = buildKey(url, savePath);
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return null;
        }
        return downloadHandler.getDownloadInfo(downloadId);
    }

    /**
     * Routed by id like startDownload, with the listener's hashCode passed as its key.
     */
    public void retryDownload(int downloadId,
            com.fn.adsdk.download.aidl.TaskStatusListener listener,
            com.fn.adsdk.model.ImageRequest downloadChannel, boolean notifyNow) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return;
        }
        downloadHandler.retryDownload(downloadId, listener.hashCode(), listener, downloadChannel, notifyNow);
    }

    /**
     * Shares the lock on this instance with getEnabledState, so a read never sees a half-finished
     * put.
     */
    public void setEnabledState(int componentId, boolean enabled) {
        synchronized (this) {
            enabledStates.put(componentId, enabled);
        }
    }

    /**
     * This -1/0/1 encoding is what getTaskState returns in the downloader process and what
     * resolveHandler compares.
     */
    public int getEnabledState(int componentId) {
        synchronized (this) {
            Boolean state = enabledStates.get(componentId);
            return state == null ? -1 : (state ? 1 : 0);
        }
    }

    /**
     * With dual handlers on, both handlers get the flag. Feature flag 8388608 only sets the order:
     * true-handler then false-handler when enabled, the reverse otherwise. A missing first handler
     * is skipped, and a missing second handler ends the call.
     */
    public void setTaskPaused(int downloadId, boolean paused) {
        if (com.fn.adsdk.remote.HttpUtils.isDualHandlerEnabled()) {
            DownloadHandler downloadHandler;
            if (com.fn.adsdk.remote.FeatureFlags.isEnabled(8388608)) {
                DownloadHandler v3Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                        .getDownloadHandler(true);
                if (v3Handler != null) {
                    v3Handler.setTaskPaused(downloadId, paused);
                }
                DownloadHandler v1Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                        .getDownloadHandler(false);
                if (v1Handler == null) {
                    return;
                }
                downloadHandler = v1Handler;
            } else {
                DownloadHandler v1Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                        .getDownloadHandler(false);
                if (v1Handler != null) {
                    v1Handler.setTaskPaused(downloadId, paused);
                }
                DownloadHandler v3Handler = com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory
                        .getDownloadHandler(true);
                if (v3Handler == null) {
                    return;
                }
                downloadHandler = v3Handler;
            }
            downloadHandler.setTaskPaused(downloadId, paused);
            return;
        }
        // With dual handlers off, the routed handler gets the flag, and then command 2 is sent to
        // the true-handler for the id whatever the routing was.
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler != null) {
            downloadHandler.setTaskPaused(downloadId, paused);
        }
        com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory.getDownloadHandler(true)
                .handleCommand(2, downloadId);
    }

    /**
     * Returns the routed handler's NotificationEventListener for the id, or null without a
     * handler.
     */
    public com.fn.adsdk.download.aidl.NotificationEventListener getTaskInfo(int downloadId) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return null;
        }
        return downloadHandler.getNotificationEventListener(downloadId);
    }

    /**
     * Returns the routed handler's GoTo predicate for the id, or null without a handler.
     */
    public com.fn.adsdk.download.aidl.TaskPredicate getTaskExtras(int downloadId) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return null;
        }
        return downloadHandler.getGoToPredicate(downloadId);
    }

    /**
     * The same url and path always give the same id because the value comes from
     * DownloadComponentManager.makeDownloadId.
     */
    public int buildKey(final String url, final String savePath) {
        return DownloadComponentManager.makeDownloadId(url, savePath);
    }

    /**
     * Sets the notified flag only on the handler the id currently routes to.
     */
    public void setTaskNotified(int downloadId, boolean notified) {
        DownloadHandler downloadHandler = getHandler(downloadId);
        if (downloadHandler == null) {
            return;
        }
        downloadHandler.setTaskNotified(downloadId, notified);
    }
}
