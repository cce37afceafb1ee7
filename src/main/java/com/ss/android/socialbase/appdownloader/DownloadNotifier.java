/*
 * Contract for drawing download notifications. attach supplies the application context and a
 * version string. Progress and status updates then arrive, keyed by id and appId. handleAction and
 * isShowing report results back as booleans.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import com.fn.adsdk.download.DownloadInfo;

/**
 * 集成方通知渲染接口。
 */
public interface DownloadNotifier {

    boolean handleAction(int action, boolean finished);

    void attach(Context applicationContext, String sdkVersion);

    /** 单向：进度刷新。 */
    void updateProgress(int id, int appId, String appLabel, int progress, long downloadedBytes);

    /** 单向：状态刷新。 */
    void updateStatus(int id, int appId, String appLabel, String url, String state);

    boolean isShowing();

    void showNotification(DownloadInfo info);
}
