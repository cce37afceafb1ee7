/*
 * Contract for receiving download events. An implementation is first attached with a context and a
 * package name. It then gets task-added, progress and finished calls.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import com.fn.adsdk.download.DownloadInfo;

/** 接收 sdk 内部的下载事件。 */
public interface DownloadEventHandler {

    void attach(Context context, String packageName);

    void onTaskAdded(DownloadInfo info);

    /** 进度变化。 */
    void onProgress(int notificationId, String packageName, int percent, long bytesDownloaded);

    void onFinished(int notificationId, String packageName, String state, String url);

    String getTag();

    boolean setEnabled(boolean enabled);
}
