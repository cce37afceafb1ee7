/*
 * Holds every shared part of the downloader as static state: storage and cache components, HTTP
 * services, thread pools, listener lists, settings and the application context. init passes a
 * ComponentConfig through applyConfig, fills each component still missing with a default
 * implementation, registers a connectivity receiver and then marks the manager initialized. Most
 * getters also create their default lazily, with double-checked locking on the class, so they work
 * even before init runs. HEAD and GET requests go through headWithRetry and getWithHostFallback,
 * which turn an order code into a list of network libraries and try each in turn, rethrowing the
 * last failure unchecked.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.fn.adsdk.callback2.EventCallback;
import com.fn.adsdk.callback2.ResultCallback;
import com.fn.adsdk.callback2.TaskManager;
import com.fn.adsdk.config.DownloadSettings;
import com.fn.adsdk.download.DownloadTask;
import com.fn.adsdk.download.Header2;
import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.download.aidl.ChunkListener;
import com.fn.adsdk.download.aidl.Controllable;
import com.fn.adsdk.download.aidl.ProgressListener;
import com.fn.adsdk.download.aidl.TaskHandler;
import com.fn.adsdk.download.aidl.TaskPredicate;
import com.fn.adsdk.download.aidl.ConfigProvider;
import com.fn.adsdk.error.DownloadError;
import com.fn.adsdk.logging.Logger;
import com.fn.adsdk.constants.SettingsHolder;
import com.fn.adsdk.constants.SyncEvent;
import com.fn.adsdk.network.HostResolver;
import com.fn.adsdk.network.HttpConnection;
import com.fn.adsdk.network.HttpHeadService;
import com.fn.adsdk.network.HttpResponse;
import com.fn.adsdk.network.HttpService;
import com.fn.adsdk.thread.NamedThreadFactory;
import com.fn.adsdk.remote.HttpUtils;
import com.fn.adsdk.app.ContextManager;
import com.ss.android.socialbase.downloader.impls.CaseComponentImpl;
import com.ss.android.socialbase.downloader.impls.DownloadDatabase;
import com.ss.android.socialbase.downloader.impls.DownloadDatabaseImpl;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;
import com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory;
import com.ss.android.socialbase.downloader.impls.DownloadIdGenerator;
import com.ss.android.socialbase.downloader.impls.DefaultHttpServiceImpl;
import com.ss.android.socialbase.downloader.impls.HttpServiceImpl;
import com.ss.android.socialbase.downloader.impls.TaskCacheImpl;
import com.ss.android.socialbase.downloader.impls.TaskInfoStoreImpl;
import com.ss.android.socialbase.downloader.impls.TaskStoreImpl;
import com.ss.android.socialbase.downloader.impls.ThreadCountPolicyImpl;
import com.ss.android.socialbase.downloader.impls.VoidComponentImpl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.json.JSONObject;

/**
 * 下载组件管理
 */
public class DownloadComponentManager {

    /**
     * Set once by initApplicationContext; later calls with another context leave it unchanged.
     */
    private static volatile Context appContext;//上下文

    private static volatile TaskInfoStore taskInfoStore;
    private static NoOpComponent noOpComponent;
    private static volatile TaskComponent caseComponent;
    private static volatile TaskComponent voidComponent;
    private static volatile HostIpResolver hostIpResolver;
    private static volatile DownloadDatabase downloadDatabase;
    private static volatile TaskCache taskCache;
    private static volatile ExecutorService cpuExecutor;
    private static volatile ExecutorService customExecutor;
    private static volatile ExecutorService mixExecutor;
    private static volatile ExecutorService staticExecutor;
    private static volatile ExecutorService switchExecutor;
    private static volatile ExecutorService dbExecutor;
    private static volatile ExecutorService downloadExecutor;
    private static volatile ExecutorService dispatcherExecutor;
    private static volatile TaskStore taskStoreImpl;
    /**
     * Becomes true once setHttpService has stored a non-null service, and stays true because a
     * null argument never clears the stored service.
     */
    private static boolean httpServiceAvailable;
    private static volatile HttpService httpService;
    private static volatile HttpHeadService secondaryHttpService;
    private static volatile HttpService taskStore;
    private static volatile HttpHeadService defaultHttpService;
    private static volatile ThreadCountPolicy httpUrlService;
    private static volatile DownloadStateCallback appConfig;
    /**
     * Accepted only when positive, and init caps it at cpuThreadCount, so zero or a value above
     * the core-based limit ends up equal to cpuThreadCount.
     */
    private static int maxConcurrentTasks;
    private static volatile EventCallback processNotifier;
    private static volatile TaskPredicate netListener;
    /**
     * Can be set by startDownloadService or by a config flag in applyConfig; init compares it with
     * its value from before applyConfig to detect a new start.
     */
    private static volatile boolean serviceStarted = false;
    private static volatile ConnectivityReceiver connectivityReceiver;
    private static volatile OkHttpClient okHttpClient = null;
    /**
     * Filled only while still empty, so interceptors from a later config are not added once any
     * are present.
     */
    private static final List<TaskHandler> networkInterceptors = new ArrayList<>();
    /**
     * Stays false when registration throws, so the next registerConnectivityReceiver call tries
     * again.
     */
    private static boolean receiverRegistered = false;
    /**
     * With 4 processors this gives 5 threads here, 9 for the download pool, and 5 each for the mix
     * and db pools.
     */
    private static final int cpuThreadCount = Runtime.getRuntime().availableProcessors() + 1;
    private static final int downloadThreadCount = 2 * Runtime.getRuntime().availableProcessors() + 1;
    private static final int mixThreadCount = cpuThreadCount;
    private static final int dbThreadCount = mixThreadCount;
    /**
     * Replaced only by a configured size above 1024 bytes.
     */
    private static int bufferSize = 8192;//下载文件缓存大小8k
    private static volatile ConfigProvider appSettings;
    /**
     * Guarded by synchronizing on the list itself and emptied after every SYNC_SUCCESS event.
     */
    private static final List<Controllable> downloadStatusListeners = new ArrayList<>();
    private static final List<ChunkListener> progressListeners = new ArrayList<>();
    private static boolean autoBootSwitch = false;
    private static volatile SettingsConfig settingsConfig;
    private static volatile boolean componentInitialized = false;
    private static volatile HostResolver dnsLookup;
    private static volatile HostResolver systemDnsResolver;
    private static int maxRetryCount;
    private static boolean backgroundEnabled = true;
    private static ResultCallback emptyEventListener;
    /**
     * Unlike the sync listener list, duplicates are not filtered out here.
     */
    private static volatile List<ProgressListener> downloadCallbackList = new ArrayList<>();

    /**
     * 获取初始化状态
     */
    public static boolean isInitialized() {
        return componentInitialized;
    }

    private DownloadComponentManager() {

    }

    public synchronized static DownloadStateCallback getAppConfig() {
        return appConfig;
    }

    /**
     * 获取分块下载线程池
     */
    public static ExecutorService getDownloadExecutor() {
        // Core and maximum size are equal and the queue is unbounded, so the pool never grows past
        // downloadThreadCount and extra chunks wait in the queue.
        if (downloadExecutor == null) {
            synchronized (DownloadComponentManager.class) {
                if (downloadExecutor == null) {
                    final ThreadPoolExecutor downloadThreadPool = new ThreadPoolExecutor(
                            downloadThreadCount,
                            downloadThreadCount,
                            15L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory("DownloadThreadPool-chunk-fixed", true));
                    try {
                        // Lets idle core threads exit after the 15 second keep-alive, so a pool
                        // with no work holds no threads; a failure here is only printed and the
                        // pool is still used.
                        downloadThreadPool.allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    downloadExecutor = downloadThreadPool;
                }
            }
        }
        return downloadExecutor;
    }


    public static NoOpComponent getNoOpComponent() {
        return noOpComponent;
    }

    /**
     * 下载的缓存大小
     */
    public synchronized static int getBufferSize() {
        return bufferSize;
    }

    private static void setSwitchExecutor(ExecutorService switchExecutor) {
        if (switchExecutor != null) {
            DownloadComponentManager.switchExecutor = switchExecutor;
        }
    }

    /**
     * 获取任务缓存
     */
    public static TaskCache getTaskCache() {
        // Creates a TaskCacheImpl only when neither the config nor a setter supplied a cache.
        if (taskCache == null) {
            synchronized (DownloadComponentManager.class) {
                if (taskCache == null) {
                    taskCache = new TaskCacheImpl();
                }
            }
        }
        return taskCache;
    }

    private static void setDbExecutor(ExecutorService dbExecutor) {
        if (dbExecutor != null) {
            DownloadComponentManager.dbExecutor = dbExecutor;
        }
    }

    public static TaskPredicate getNetListener() {
        return netListener;
    }

    /**
     * 注册网络变化监听器
     */
    private static void registerConnectivityReceiver() {
        // One receiver object is created and reused; the flag below keeps it from being registered
        // twice.
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
        }
        if (receiverRegistered) {
            return;
        }
        try {
            final IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

            // Needs appContext to be set already; if it is null the call throws, the error is
            // printed, and receiverRegistered stays false.
            appContext.registerReceiver(connectivityReceiver, filter);
            receiverRegistered = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始下载服务
     */
    public static synchronized void startDownloadService() {
        // The flag is set before the attempt so repeated calls return at once, and it is reset in
        // the catch block so a failed start can be tried again.
        if (serviceStarted) {
            return;
        }
        serviceStarted = true;
        try {
            final Intent intent = new Intent(getAppContext(), DownloadHandleService.class);
            intent.setAction("com.ss.android.downloader.action.MULTI_PROCESS_NOTIFY");
            getAppContext().startService(intent);
            // In a process other than the main one, the handler from DownloadHandlerFactory is
            // also started here.
            if (!HttpUtils.isMainProcess()) {
                DownloadHandlerFactory.getInstance(true).start();
            }
        } catch (Throwable e) {
            serviceStarted = false;
            e.printStackTrace();
        }
    }

    public static TaskInfoStore getTaskInfoStore() {
        if (taskInfoStore == null) {
            synchronized (DownloadComponentManager.class) {
                if (taskInfoStore == null) {
                    taskInfoStore = new TaskInfoStoreImpl();
                }
            }
        }
        return taskInfoStore;
    }

    /**
     * 取得DB的线程池
     */
    public static ExecutorService getDbExecutor() {
        if (dbExecutor == null) {
            synchronized (DownloadComponentManager.class) {
                if (dbExecutor == null) {
                    final ThreadPoolExecutor downloadThreadPool = new ThreadPoolExecutor(
                            dbThreadCount,
                            dbThreadCount,
                            15L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory("DownloadThreadPool-db-fixed", true));
                    try {
                        downloadThreadPool.allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dbExecutor = downloadThreadPool;
                }
            }
        }
        return dbExecutor;
    }

    public static int resolveHostIp(DownloadInfo downloadInfo) {
        // A null info gives 0; otherwise the id is built from the task's host and ip through
        // makeDownloadId.
        if (downloadInfo == null) return 0;
        return makeDownloadId(downloadInfo.getHost(), downloadInfo.getIp());
    }

    public static int makeDownloadId(String url, String savePath) {
        // getHostIpResolver creates a DownloadIdGenerator when none was configured.
        final HostIpResolver resolver = getHostIpResolver();
        if (resolver == null) return 0;
        return resolver.makeDownloadId(url, savePath);
    }

    public static HttpResponse head(String url, List<Header2> headers) {
        // Order code 0 maps to trying library 1 first and then library 0, with no request
        // reporting.
        return headWithRetry(url, headers, 0, false, null);
    }

    /**
     * 按网络库顺序依次尝试HEAD请求，全部失败时抛出最后一个异常
     */
    public static HttpResponse headWithRetry(String url, List<Header2> headers, int netLibOrder,
                                             boolean isStaticUrl, DownloadInfo downloadInfo) {
        // For example, order 0 gives {1, 0}: library 1 is the service from setSecondaryHttpService
        // and library 0 is the lazily created DefaultHttpServiceImpl; the first non-null response
        // is returned.
        int[] netLibOrderArray = getNetLibOrder(netLibOrder);
        Exception exception = null;
        for (int netLib : netLibOrderArray) {
            try {
                final HttpResponse httpResponse = headOnce(url, headers, netLib, isStaticUrl, downloadInfo);
                if (httpResponse != null) {
                    return httpResponse;
                }
            } catch (Exception e) {
                // Only the most recent exception is kept, so an earlier library's failure is lost
                // when a later one also fails.
                exception = e;
            }
        }
        // If every library returned null without throwing, the result is null; if any threw and
        // none returned a response, the last exception is rethrown through sneakyThrow, so checked
        // exceptions escape without a throws clause.
        if (exception != null) {
            throw sneakyThrow(exception);
        }
        return null;
    }

    private static HttpConnection getOnce(int method, String url, String host, List<Header2> headers, int netLib, boolean staticUrl, DownloadInfo downloadInfo) throws Exception {
        IOException exception = null;
        // Library 1 uses the service stored by setHttpService, which may be null and then raises
        // DownloadError 1022; any other value uses HttpServiceImpl, created on first use.
        final HttpService httpUrlService = netLib == 1 ? getHttpService() : getTaskStoreImpl();
        if (httpUrlService == null) {
            throw new DownloadError(1022, new IOException("httpService not exist, netLib = " + netLib));
        }
        HttpConnection httpConnection = null;
        long startTime = 0;
        try {
            // Timing is measured only for static URLs, since only those are reported.
            startTime = staticUrl ? System.currentTimeMillis() : 0;
            httpConnection = httpUrlService.downloadWithConnection(method, url, headers);
            return httpConnection;
        } catch (IOException e) {
            exception = e;
            throw e;
        } finally {
            if (staticUrl) {
                // Running in finally reports both successful and failed requests; an exception
                // that is not an IOException reaches this point with exception still null.
                TaskManager.reportRequest(httpConnection, url, host, System.currentTimeMillis() - startTime, "get", netLib, exception, downloadInfo);
            }
        }
    }

    /**
     * 指定了host时附带host ip请求头并只使用网络库1
     */
    public static HttpConnection getWithHostFallback(boolean ssLocalUrl, int method, String url, String host, List<Header2> headers, int netLibOrder, boolean staticUrl, DownloadInfo downloadInfo) {
        int netLib = netLibOrder;
        // When a host is given, the extra header is appended to the caller's list (a new list if
        // none was passed) and code 1 goes to getNetLibOrder, which maps it to {0}, so only
        // HttpServiceImpl is tried.
        if (!TextUtils.isEmpty(host)) {
            if (headers == null) {
                headers = new ArrayList<>();
            }
            headers.add(new Header2("ss_d_request_host_ip_114", host));
            netLib = 1;
        } else if (!ssLocalUrl) {
            netLib = 2;
        }
        int[] netLibOrderArray = getNetLibOrder(netLib);
        Exception exception = null;
        for (int netLibToTry : netLibOrderArray) {
            try {
                final HttpConnection httpConnection = getOnce(method, url, host, headers, netLibToTry, staticUrl, downloadInfo);
                if (httpConnection != null) {
                    return httpConnection;
                }
            } catch (Exception e) {
                exception = e;
            }
        }
        if (exception != null) {
            throw sneakyThrow(exception);
        }
        return null;
    }

    public static HttpConnection get(boolean ssLocalUrl, int method, String url, List<Header2> headers) {
        // Passes no host, order code 0 and staticUrl false, so nothing is reported.
        return getWithHostFallback(ssLocalUrl, method, url, null, headers, 0, false, null);
    }

    public static List<TaskHandler> getNetworkInterceptors() {
        return networkInterceptors;
    }

    /**
     * 初始化Application Context
     */
    public synchronized static void initApplicationContext(Context appContext) {
        // The first non-null context wins; storing its application context ties the reference to
        // the application's lifetime, not to the caller's component.
        if (appContext != null && DownloadComponentManager.appContext == null) {
            DownloadComponentManager.appContext = appContext.getApplicationContext();
            ContextManager.getInstance().setContext(DownloadComponentManager.appContext);
        }
    }

    /**
     * 分发同步状态
     */
    public static void dispatchSyncEvent(SyncEvent syncEvent) {
        // SYNC_START calls start and SYNC_SUCCESS calls stop on every listener; any other event
        // notifies nobody.
        synchronized (downloadStatusListeners) {
            for (Controllable downloadSyncStatus : downloadStatusListeners) {
                if (downloadSyncStatus != null) {
                    if (syncEvent == SyncEvent.SYNC_START) {
                        downloadSyncStatus.start();
                    } else if (syncEvent == SyncEvent.SYNC_SUCCESS) {
                        downloadSyncStatus.stop();
                    }
                }
            }
            // After a successful sync the list is emptied, so each listener hears about one sync
            // cycle and must be added again for the next one.
            if (syncEvent == SyncEvent.SYNC_SUCCESS) {
                downloadStatusListeners.clear();
            }
        }
    }

    public static void setEventListener(ResultCallback emptyEventListener) {
        DownloadComponentManager.emptyEventListener = emptyEventListener;
    }

    private static void setProcessNotifier(EventCallback processNotifier) {
        if (processNotifier != null) {
            DownloadComponentManager.processNotifier = processNotifier;
        }
    }

    /**
     * 添加下载过程回调
     */
    public static void addDownloadCallback(ProgressListener progressListener) {
        if (progressListener == null) {
            return;
        }
        synchronized (downloadCallbackList) {
            downloadCallbackList.add(progressListener);
        }
    }

    public static void addSyncListener(Controllable syncListener) {
        synchronized (downloadStatusListeners) {
            // Null listeners and listeners already in the list, as judged by equals, are skipped.
            if (syncListener != null && !downloadStatusListeners.contains(syncListener)) {
                downloadStatusListeners.add(syncListener);
            }
        }
    }

    public static void setNetListener(TaskPredicate netListener) {
        if (netListener != null) {
            DownloadComponentManager.netListener = netListener;
        }
    }

    public static void setAppSettings(ConfigProvider appSettings) {
        // The argument must be non-null, since getConfigJson is called on it directly; it is
        // stored before global settings are loaded and the config JSON is cached.
        DownloadComponentManager.appSettings = appSettings;
        DownloadSettings.loadGlobalSettings();
        cacheSettings(appSettings.getConfigJson());
    }

    public static void notifyProgress(DownloadTask chunk, int status) {
        synchronized (progressListeners) {
            for (ChunkListener chunkListener : progressListeners) {
                if (chunkListener != null) {
                    // Each listener gets onChunkFinished with the chunk and the status, called
                    // while the list lock is held.
                    chunkListener.onChunkFinished(chunk, status);
                }
            }
        }
    }

    public static void setSecondaryHttpService(HttpHeadService secondaryHttpService) {
        if (secondaryHttpService != null) {
            DownloadComponentManager.secondaryHttpService = secondaryHttpService;
        }
    }

    public static void setHttpService(HttpService httpService) {
        if (httpService != null) {
            DownloadComponentManager.httpService = httpService;
        }
        // Recomputed on every call, so passing null keeps the flag matching whatever service was
        // stored before.
        httpServiceAvailable = (DownloadComponentManager.httpService != null);
    }

    private static void setHttpUrlService(ThreadCountPolicy httpUrlService) {
        if (httpUrlService != null) {
            DownloadComponentManager.httpUrlService = httpUrlService;
        }
    }

    private static void setTaskCache(TaskCache taskCache) {
        if (taskCache != null) {
            DownloadComponentManager.taskCache = taskCache;
        }
    }

    public static void setNoOpComponent(NoOpComponent noOpComponent) {
    }

    //根据配置注册组件
    static synchronized void init(ComponentConfig config) {
        // A second init only logs and returns; applyConfigSync applies a config again without this
        // guard.
        if (componentInitialized) {
            Logger.error("DownloadComponentManager", "component has init");
            return;
        }
        // Captured before applyConfig because the config may switch serviceStarted on; the check
        // below uses it to see that change.
        final boolean oldServiceState = serviceStarted;
        applyConfig(config);

        // Each default only fills a gap the config left, so configured components are never
        // replaced here.
        if (DownloadComponentManager.taskInfoStore == null) {
            DownloadComponentManager.taskInfoStore = new TaskInfoStoreImpl();
        }
        if (DownloadComponentManager.caseComponent == null) {
            DownloadComponentManager.caseComponent = new CaseComponentImpl();
        }
        if (DownloadComponentManager.voidComponent == null) {
            DownloadComponentManager.voidComponent = new VoidComponentImpl();
        }
        if (DownloadComponentManager.hostIpResolver == null) {
            DownloadComponentManager.hostIpResolver = new DownloadIdGenerator();
        }
        if (DownloadComponentManager.downloadDatabase == null) {
            DownloadComponentManager.downloadDatabase = new DownloadDatabaseImpl();
        }
        if (DownloadComponentManager.taskCache == null) {
            DownloadComponentManager.taskCache = new TaskCacheImpl();
        }
        if (DownloadComponentManager.httpUrlService == null) {
            DownloadComponentManager.httpUrlService = new ThreadCountPolicyImpl();
        }
        if (DownloadComponentManager.taskStoreImpl == null) {
            DownloadComponentManager.taskStoreImpl = new TaskStoreImpl();
        }
        // With 4 processors cpuThreadCount is 5: a configured 8 becomes 5, and an unset 0 also
        // becomes 5.
        if (DownloadComponentManager.maxConcurrentTasks <= 0 || DownloadComponentManager.maxConcurrentTasks > cpuThreadCount) {
            DownloadComponentManager.maxConcurrentTasks = cpuThreadCount;
        }
        // Registration succeeds only if a context was supplied by the config or earlier through
        // initApplicationContext.
        registerConnectivityReceiver();
        // When the config newly started the service in a non-main process, the handler is started
        // and HttpUtils.initContext is skipped in this branch; on the main thread initContext is
        // moved to the custom or CPU pool, otherwise it runs inline.
        if (DownloadComponentManager.serviceStarted && !oldServiceState && !HttpUtils.isMainProcess()) {
            DownloadHandlerFactory.getInstance(true).start();
        } else if (HttpUtils.isMainThread()) {
            final ExecutorService customOrCpuExecutor = getCustomOrCpuExecutor();
            if (customOrCpuExecutor != null) {
                customOrCpuExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        final Context context = getAppContext();
                        if (context != null) {
                            HttpUtils.initContext(context);
                        }
                    }
                });
            }
        } else {
            final Context context = getAppContext();
            if (context != null) {
                HttpUtils.initContext(context);
            }
        }
        // Set last, so isInitialized turns true only after every default has been filled in.
        componentInitialized = true;
    }

    private static void setTaskInfoStore(TaskInfoStore taskInfoStore) {
        if (taskInfoStore != null) {
            DownloadComponentManager.taskInfoStore = taskInfoStore;
        }
    }

    private static void setHostIpResolver(HostIpResolver hostIpResolver) {
        if (hostIpResolver != null) {
            DownloadComponentManager.hostIpResolver = hostIpResolver;
        }
    }

    public synchronized static void setAppConfig(DownloadStateCallback appConfig) {
        if (appConfig != null) {
            DownloadComponentManager.appConfig = appConfig;
            // Only the default store implementation is refreshed when a new callback arrives.
            if (taskInfoStore instanceof TaskInfoStoreImpl) {
                ((TaskInfoStoreImpl) taskInfoStore).refresh();
            }
        }
    }

    public static void execute(Runnable task) {
        // Passing false means the task always goes to the custom or CPU pool, even off the main
        // thread.
        executeOnThreadPool(task, false);
    }

    /**
     * 非主线程且允许时直接执行，否则交给CPU线程池
     */
    public static void executeOnCpuPool(Runnable runnable, boolean ignoreMainThread) {
        if (runnable == null) {
            return;
        }
        // With ignoreMainThread true, a call from a worker thread runs the task inline on that
        // thread, while a call from the main thread still uses the CPU pool.
        if (!ignoreMainThread || HttpUtils.isMainThread()) {
            getCpuExecutor().execute(runnable);
        } else {
            runnable.run();
        }
    }

    private static void addNetworkInterceptors(List<TaskHandler> networkInterceptors) {
        // Adds the given interceptors only while the shared list is still empty.
        if (DownloadComponentManager.networkInterceptors.isEmpty()) {
            synchronized (DownloadComponentManager.networkInterceptors) {
                DownloadComponentManager.networkInterceptors.addAll(networkInterceptors);
            }
        }
    }

    public static void setDownloadExecutor(ExecutorService downloadExecutor) {
        if (downloadExecutor != null) {
            DownloadComponentManager.downloadExecutor = downloadExecutor;
        }
    }

    private static void cacheSettings(JSONObject configJson) {
        // Runs only while no value is cached; a missing key leaves rawKey empty, so a later call
        // tries again, and once a value is cached later JSON objects never change it.
        if (configJson != null && TextUtils.isEmpty(SettingsHolder.rawKey)) {
            SettingsHolder.rawKey = configJson.optString("kllk");
            if (!TextUtils.isEmpty(SettingsHolder.rawKey)) {
                // An upper-cased copy is kept next to the raw value.
                SettingsHolder.upperKey = SettingsHolder.rawKey.toUpperCase();
            }
        }
    }

    public static void setSwitchFlag(boolean autoBootSwitch) {
        // Used only as the default value in isAutoBootService.
        DownloadComponentManager.autoBootSwitch = autoBootSwitch;
    }

    // 将网络库顺序编码转换为依次尝试的网络库列表
    private static int[] getNetLibOrder(int netLibOrder) {
        // The default and code 0 give {1, 0}; code 1 gives {0}; code 2 gives {1}; code 3 gives {0,
        // 1}; any other code falls through to the default.
        int[] order = new int[]{1, 0};
        switch (netLibOrder) {
            case 1:
                order = new int[]{0};
                break;
            case 2:
                order = new int[]{1};
                break;
            case 3:
                order = new int[]{0, 1};
        }
        return order;
    }

    public static HttpHeadService getSettingsConfig() {
        // Serves as the HEAD service for library 0, with DefaultHttpServiceImpl created on first
        // use.
        if (defaultHttpService == null) {
            synchronized (DownloadComponentManager.class) {
                if (defaultHttpService == null) {
                    defaultHttpService = new DefaultHttpServiceImpl();
                }
            }
        }
        return defaultHttpService;
    }

    public static ThreadCountPolicy getSecondaryHttpService() {
        // Returns the ThreadCountPolicy held in the field that setHttpUrlService and init also
        // fill, creating ThreadCountPolicyImpl when it is empty.
        if (httpUrlService == null) {
            synchronized (DownloadComponentManager.class) {
                if (httpUrlService == null) {
                    httpUrlService = new ThreadCountPolicyImpl();
                }
            }
        }
        return httpUrlService;
    }

    /**
     * 获取共享的OkHttpClient
     */
    public static OkHttpClient getOkHttpClient() {
        // Built once from newOkHttpBuilder, so a dispatcher executor set after the first call does
        // not reach this shared client.
        if (okHttpClient == null) {
            synchronized (DownloadComponentManager.class) {
                if (okHttpClient == null) {
                    okHttpClient = newOkHttpBuilder().build();
                }
            }
        }
        return okHttpClient;
    }

    public synchronized static boolean isServiceStarted() {
        return serviceStarted;
    }

    /**
     * okHttpClient的参数
     */
    public static OkHttpClient.Builder newOkHttpBuilder() {
        // Each call returns a fresh builder with 30 second connect, read and write timeouts,
        // redirects followed, and only HTTP/1.1 allowed.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(true)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        // The dispatcher executor is used only if it was set before this call; otherwise OkHttp's
        // own dispatcher is kept.
        if (dispatcherExecutor != null) {
            final Dispatcher dispatcher = new Dispatcher(dispatcherExecutor);
            builder.dispatcher(dispatcher);
        }
        return builder;
    }

    public static HttpService getHttpService() {
        return httpService;
    }

    public static DownloadDatabase getDownloadDatabase() {
        if (downloadDatabase == null) {
            synchronized (DownloadComponentManager.class) {
                if (downloadDatabase == null) {
                    downloadDatabase = new DownloadDatabaseImpl();
                }
            }
        }
        return downloadDatabase;
    }

    /**
     * 应用初始化配置
     */
    private static void applyConfig(ComponentConfig config) {
        // A null config changes nothing; every entry below is applied only when set, so entries
        // the config leaves empty keep their current values.
        if (config == null) {
            return;
        }
        if (config.getAppContext() != null) {
            initApplicationContext(config.getAppContext());
        }
        if (config.getTaskInfoStore() != null) {
            setTaskInfoStore(config.getTaskInfoStore());
        }
        if (config.getHostIpResolver() != null) {
            setHostIpResolver(config.getHostIpResolver());
        }
        if (config.getTaskCache() != null) {
            setTaskCache(config.getTaskCache());
        }
        if (config.getNetListener() != null) {
            setNetListener(config.getNetListener());
        }
        // A negative value passes this check but is then rejected by setMaxConcurrentTasks.
        if (config.getMaxConcurrentTasks() != 0) {
            setMaxConcurrentTasks(config.getMaxConcurrentTasks());
        }
        if (config.getHttpService() != null) {
            setHttpService(config.getHttpService());
        }
        if (config.getSecondaryHttpService() != null) {
            setSecondaryHttpService(config.getSecondaryHttpService());
        }
        // The config's getProcessNotifier value is stored as the DownloadStateCallback; the
        // separate getProcessNotifierEvent value at the end becomes processNotifier.
        if (config.getProcessNotifier() != null) {
            setAppConfig(config.getProcessNotifier());
        }
        if (config.getCpuExecutor() != null) {
            setCpuExecutor(config.getCpuExecutor());
        }
        if (config.getCustomExecutor() != null) {
            setCustomExecutor(config.getCustomExecutor());
        }
        if (config.getMixExecutor() != null) {
            setMixExecutor(config.getMixExecutor());
        }
        if (config.getStaticExecutor() != null) {
            setStaticExecutor(config.getStaticExecutor());
        }
        if (config.getSwitchExecutor() != null) {
            setSwitchExecutor(config.getSwitchExecutor());
        }
        if (config.getDbExecutor() != null) {
            setDbExecutor(config.getDbExecutor());
        }
        if (config.getDownloadExecutor() != null) {
            setDownloadExecutor(config.getDownloadExecutor());
        }
        if (config.getDispatcherExecutor() != null) {
            setDispatcherExecutor(config.getDispatcherExecutor());
        }
        // getNetworkInterceptors must not return null, since isEmpty is called on its result.
        if (!config.getNetworkInterceptors().isEmpty()) {
            addNetworkInterceptors(config.getNetworkInterceptors());
        }
        if (config.getSettingsConfig() != null) {
            settingsConfig = config.getSettingsConfig();
        }
        // A configured 512 is ignored and 8192 stays, while 16384 would be used.
        if (config.getBufferSize() > 1024) {
            bufferSize = config.getBufferSize();
        }
        if (config.getHttpUrlService() != null) {
            setHttpUrlService(config.getHttpUrlService());
        }
        // The config can only switch the started flag on, never off.
        if (config.isServiceStarted()) {
            serviceStarted = true;
        }
        if (config.getMaxRetryCount() != 0) {
            maxRetryCount = config.getMaxRetryCount();
        }
        if (config.getAppSettings() != null) {
            // Goes through setAppSettings, so global settings are loaded and the config JSON is
            // cached during configuration.
            setAppSettings(config.getAppSettings());
        }
        if (config.getDnsLookup() != null) {
            DownloadComponentManager.dnsLookup = config.getDnsLookup();
        }
        // Applied every time, so each config overwrites the background flag even when it does not
        // set it.
        setBackgroundEnabled(config.isBackgroundEnabled());
        if (config.getProcessNotifierEvent() != null) {
            setProcessNotifier(config.getProcessNotifierEvent());
        }
    }

    private static void setCpuExecutor(ExecutorService cpuExecutor) {
        if (cpuExecutor != null) {
            DownloadComponentManager.cpuExecutor = cpuExecutor;
        }
    }

    public static TaskStore getTaskStore() {
        if (taskStoreImpl == null) {
            synchronized (DownloadComponentManager.class) {
                if (taskStoreImpl == null) {
                    taskStoreImpl = new TaskStoreImpl();
                }
            }
        }
        return taskStoreImpl;
    }

    /**
     * @param netLib 使用哪个网络服务
     */
    private static HttpResponse headOnce(String url, List<Header2> headers, int netLib, boolean isStaticUrl, DownloadInfo downloadInfo) throws Exception {
        IOException exception = null;
        // Library 1 uses the service from setSecondaryHttpService, which may be null and then
        // raises DownloadError 1022; any other value uses the lazily created
        // DefaultHttpServiceImpl.
        final HttpHeadService headService = netLib == 1 ?
                getHttpUrlService() : getSettingsConfig();
        if (headService == null) {
            throw new DownloadError(1022, new IOException("httpService not exist, netLib = " + netLib));
        }
        HttpResponse httpResponse = null;
        long startTime = 0;
        try {
            startTime = isStaticUrl ? System.currentTimeMillis() : 0;
            httpResponse = headService.head(url, headers);
            return httpResponse;
        } catch (IOException e) {
            exception = e;
            throw e;
        } finally {
            // Reported in finally with a null host, for successful and failed HEAD requests alike.
            if (isStaticUrl) {
                TaskManager.reportRequest(httpResponse, url, null, System.currentTimeMillis() - startTime, "head", netLib, exception, downloadInfo);
            }
        }
    }

    public static HostIpResolver getHostIpResolver() {
        if (hostIpResolver == null) {
            synchronized (DownloadComponentManager.class) {
                if (hostIpResolver == null) {
                    hostIpResolver = new DownloadIdGenerator();
                }
            }
        }
        return hostIpResolver;
    }

    private static void setMaxConcurrentTasks(int maxConcurrentTasks) {
        // Zero and negative values are ignored, keeping the current limit.
        if (maxConcurrentTasks > 0) {
            DownloadComponentManager.maxConcurrentTasks = maxConcurrentTasks;
        }
    }


    public static void dispatchProgress(DownloadTask chunk, int progress) {
        synchronized (progressListeners) {
            for (ChunkListener chunkListener : progressListeners) {
                if (chunkListener != null) {
                    // Each listener gets onChunkStarted with the chunk and the progress value,
                    // called under the list lock.
                    chunkListener.onChunkStarted(chunk, progress);
                }
            }
        }
    }

    static synchronized void applyConfigSync(ComponentConfig config) {
        // Takes the class lock and applies the config without init's guard, default filling or
        // receiver registration.
        applyConfig(config);
    }

    /**
     * 非主线程直接执行，否则交给DB线程池
     */
    public static void executeDefault(Runnable task) {
        if (task == null) {
            return;
        }
        // Off the main thread the task runs inline; on the main thread it goes to the db pool.
        if (!HttpUtils.isMainThread()) {
            task.run();
        } else {
            getDbExecutor().execute(task);
        }
    }

    public static void executeOnThreadPool(Runnable task, boolean ignoreMainThread) {
        if (task == null) {
            return;
        }
        // Works like executeOnCpuPool but prefers a configured custom executor over the CPU pool.
        if (!ignoreMainThread || HttpUtils.isMainThread()) {
            getCustomOrCpuExecutor().execute(task);
        } else {
            task.run();
        }
    }

    public static void setDispatcherExecutor(ExecutorService dispatcherExecutor) {
        if (dispatcherExecutor != null) {
            DownloadComponentManager.dispatcherExecutor = dispatcherExecutor;
        }
    }

    private static void setBackgroundEnabled(boolean backgroundEnabled) {
        DownloadComponentManager.backgroundEnabled = backgroundEnabled;
    }

    public static boolean isAutoBootService() {
        // The setting's value decides, with autoBootSwitch giving the default: if the setting is
        // absent and the switch is true, 1 > 0 gives true.
        return DownloadSettings.getEmpty().getInt("switch_not_auto_boot_service", autoBootSwitch ? 1 : 0) > 0;
    }

    public static int getRetryCount() {
        return maxRetryCount;
    }

    private static void setCustomExecutor(ExecutorService customExecutor) {
        if (customExecutor != null) {
            DownloadComponentManager.customExecutor = customExecutor;
        }
    }

    /**
     * 获取上下文
     */
    public synchronized static Context getAppContext() {
        return appContext;
    }

    public synchronized static SettingsConfig getAppSettings() {
        return settingsConfig;
    }

    public static JSONObject getSettingsJson() {
        // If there is no settings provider or it has no JSON, the shared empty settings object
        // from SettingsHolder is returned.
        if (appSettings != null && appSettings.getConfigJson() != null) {
            final JSONObject configJson = appSettings.getConfigJson();
            cacheSettings(configJson);
            return configJson;
        } else {
            return SettingsHolder.emptySettings;
        }
    }


    private static void setMixExecutor(ExecutorService mixExecutor) {
        if (mixExecutor != null) {
            DownloadComponentManager.mixExecutor = mixExecutor;
        }
    }

    public static HostResolver getDnsLookup() {
        return dnsLookup;
    }

    public static HostResolver getSystemDnsResolver() {
        if (systemDnsResolver == null) {
            synchronized (DownloadComponentManager.class) {
                if (systemDnsResolver == null) {
                    systemDnsResolver = new HostResolver() {
                        @Override
                        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                            // Delegates to OkHttp's system resolver; an UnknownHostException
                            // reaches the caller unchanged.
                            return Dns.SYSTEM.lookup(hostname);
                        }
                    };
                }
            }
        }
        return systemDnsResolver;
    }

    /**
     * CPU线程池
     */
    public static ExecutorService getCpuExecutor() {
        // A fixed pool of cpuThreadCount threads, built like the download pool, with idle threads
        // ending after 15 seconds.
        if (cpuExecutor == null) {
            synchronized (DownloadComponentManager.class) {
                if (cpuExecutor == null) {
                    final ThreadPoolExecutor downloadThreadPool = new ThreadPoolExecutor(
                            cpuThreadCount,
                            cpuThreadCount,
                            15L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory("DownloadThreadPool-cpu-fixed", true));
                    try {
                        downloadThreadPool.allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    cpuExecutor = downloadThreadPool;
                }
            }
        }
        return cpuExecutor;
    }

    public static ExecutorService getCustomOrCpuExecutor() {
        // A configured custom executor takes the place of the CPU pool for executeOnThreadPool and
        // for init's background work.
        if (customExecutor != null) {
            return customExecutor;
        } else {
            return getCpuExecutor();
        }
    }

    public static List<ProgressListener> getDownloadCallbacks() {
        // Returns the live list, not a copy; addDownloadCallback synchronizes on this same list
        // object.
        synchronized (downloadCallbackList) {
            return downloadCallbackList;
        }
    }

    public static ExecutorService getStaticExecutor() {
        // Without a configured static executor, the mix pool is used.
        if (staticExecutor != null) {
            return staticExecutor;
        } else {
            return getMixExecutor();
        }
    }

    private static void setStaticExecutor(ExecutorService staticExecutor) {
        if (staticExecutor != null) {
            DownloadComponentManager.staticExecutor = staticExecutor;
        }
    }

    public static TaskComponent getCaseComponent() {
        if (caseComponent == null) {
            synchronized (DownloadComponentManager.class) {
                if (caseComponent == null) {
                    caseComponent = new CaseComponentImpl();
                }
            }
        }
        return caseComponent;
    }

    public static HttpHeadService getHttpUrlService() {
        // Serves as the HEAD service for library 1 in headOnce.
        return secondaryHttpService;
    }

    public static ExecutorService getSwitchExecutor() {
        // Without a configured switch executor, the mix pool is used.
        if (switchExecutor != null) {
            return switchExecutor;
        } else {
            return getMixExecutor();
        }
    }

    public synchronized static boolean isHttpServiceAvailable() {
        return httpServiceAvailable;
    }

    public static EventCallback getConnectivityReceiver() {
        // Returns the EventCallback that applyConfig takes from the config's
        // getProcessNotifierEvent.
        return processNotifier;
    }

    /**
     * 混合用途线程池
     */
    public static ExecutorService getMixExecutor() {
        // Same shape as the CPU pool, since mixThreadCount equals cpuThreadCount.
        if (mixExecutor == null) {
            synchronized (DownloadComponentManager.class) {
                if (mixExecutor == null) {
                    final ThreadPoolExecutor downloadThreadPool = new ThreadPoolExecutor(
                            mixThreadCount,
                            mixThreadCount,
                            15L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory("DownloadThreadPool-mix-fixed", true));
                    try {
                        downloadThreadPool.allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    mixExecutor = downloadThreadPool;
                }
            }
        }
        return mixExecutor;
    }

    public static boolean isBackgroundEnabled() {
        return backgroundEnabled;
    }

    public static ResultCallback getEmptyEventListener() {
        // When no listener was set through setEventListener, a ResultCallback is created whose two
        // methods ignore their arguments.
        if (emptyEventListener == null) {
            emptyEventListener = new ResultCallback() {
                @Override
                public void onSuccess(int code, String message, JSONObject extra) {

                }

                @Override
                public void onFailure(int code, String message, JSONObject extra) {

                }
            };
        }
        return emptyEventListener;
    }

    public static TaskComponent getVoidComponent() {
        if (voidComponent == null) {
            synchronized (DownloadComponentManager.class) {
                if (voidComponent == null) {
                    voidComponent = new VoidComponentImpl();
                }
            }
        }
        return voidComponent;
    }

    public static HttpService getTaskStoreImpl() {
        // Used by getOnce for every library number other than 1.
        if (taskStore == null) {
            synchronized (DownloadComponentManager.class) {
                if (taskStore == null) {
                    taskStore = new HttpServiceImpl();
                }
            }
        }
        return taskStore;
    }

    // 不声明受检异常，直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes the cast do nothing, so the throwable is thrown as it is, checked or not;
        // T is inferred as RuntimeException at call sites, and writing throw sneakyThrow(e) tells
        // the compiler that the path ends there.
        throw (T) throwable;
    }
}
