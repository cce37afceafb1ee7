/*
 * Each getter supplies one part or limit that the downloader would otherwise set up itself: the
 * store of task records, host and DNS resolving, the HTTP services, state and event callbacks,
 * retry and buffer limits, and a separate ExecutorService for each kind of work, such as CPU,
 * database, download and dispatch. The config is read as a whole at init, so each part is chosen
 * independently of the others.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.fn.adsdk.callback2.EventCallback;
import com.fn.adsdk.download.aidl.ConfigProvider;
import com.fn.adsdk.download.aidl.TaskHandler;
import com.fn.adsdk.download.aidl.TaskPredicate;
import com.fn.adsdk.network.HostResolver;
import com.fn.adsdk.network.HttpHeadService;
import com.fn.adsdk.network.HttpService;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * What an integrator hands DownloadComponentManager.init: a null or 0 answer leaves the
 * downloader's own part or default in place.
 */
public interface ComponentConfig {

    Context getAppContext();

    TaskInfoStore getTaskInfoStore();

    HostIpResolver getHostIpResolver();

    TaskCache getTaskCache();

    TaskPredicate getNetListener();

    int getMaxConcurrentTasks();

    HttpService getHttpService();

    HttpHeadService getSecondaryHttpService();

    DownloadStateCallback getProcessNotifier();

    ExecutorService getCpuExecutor();

    ExecutorService getCustomExecutor();

    ExecutorService getMixExecutor();

    ExecutorService getStaticExecutor();

    ExecutorService getSwitchExecutor();

    ExecutorService getDbExecutor();

    ExecutorService getDownloadExecutor();

    ExecutorService getDispatcherExecutor();

    /** Must not be null; an empty list adds none. */
    List<TaskHandler> getNetworkInterceptors();

    SettingsConfig getSettingsConfig();

    int getBufferSize();

    ThreadCountPolicy getHttpUrlService();

    boolean isServiceStarted();

    int getMaxRetryCount();

    ConfigProvider getAppSettings();

    HostResolver getDnsLookup();

    boolean isBackgroundEnabled();

    EventCallback getProcessNotifierEvent();
}
