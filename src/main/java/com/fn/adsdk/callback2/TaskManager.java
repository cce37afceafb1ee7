package com.fn.adsdk.callback2;

import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.download.DownloadTask;
import com.fn.adsdk.download.aidl.JsonSerializable;
import com.fn.adsdk.error.DownloadError;
import com.fn.adsdk.network.HttpResponse;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Reports of the downloader: status changes of a download go to the task's monitor as JSON, the
 * timing of each HTTP request to the event callback of the downloader's configuration.
 */
public final class TaskManager {

    private TaskManager() {
    }

    /**
     * A null task reports nothing.
     */
    public static void dispatchTask(DownloadTask task, DownloadError error, int status) {
        if (task != null) {
            reportStatus(task.getMonitor(), task.getRequest(), error, status);
        }
    }

    /**
     * Hands the monitor one event: the download, its status, and the error if there is one.
     */
    public static void reportStatus(JsonSerializable monitor, DownloadInfo info, DownloadError error, int status) {
        // Without a monitor there is nobody to tell, so no JSON is built.
        if (monitor == null) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("monitor", monitor.getKey());
            event.put("status", status);
            // Download fields are added only when info is given. The event always carries monitor
            // and status.
            if (info != null) {
                event.put("download_id", info.getId());
                event.put("url", info.getUrl());
                event.put("name", info.getName());
                event.put("cur_bytes", info.getCurBytes());
                event.put("total_bytes", info.getTotalBytes());
            }
            if (error != null) {
                event.put("error_code", error.getErrorCode());
                event.put("error_msg", error.getMessage());
            }
            // A JSONException while building the event is printed and the event is dropped, so the
            // monitor gets nothing for it.
            monitor.fromJson(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports one HEAD or GET: how long it took, the status it got or the error it ended with.
     */
    public static void reportRequest(HttpResponse response, String url, String host, long costMs, String method,
                                     int netLib, IOException exception, DownloadInfo info) {
        // With no event callback registered, the request is not reported at all.
        EventCallback callback = DownloadComponentManager.getConnectivityReceiver();
        if (callback == null) {
            return;
        }
        try {
            JSONObject report = new JSONObject();
            report.put("url", url);
            report.put("host_ip", host);
            report.put("method", method);
            report.put("net_lib", netLib);
            // A failed request may have no response, and then status_code is left out. error_msg
            // is added only when an exception came.
            if (response != null) {
                report.put("status_code", response.getStatusCode());
            }
            if (exception != null) {
                report.put("error_msg", exception.getMessage());
            }
            // The request, the download it served, and its cost go as three separate objects.
            JSONObject context = new JSONObject();
            if (info != null) {
                context.put("download_id", info.getId());
                context.put("name", info.getName());
            }
            JSONObject metrics = new JSONObject();
            metrics.put("cost_ms", costMs);
            callback.onEvent("download_request", report, context, metrics);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
