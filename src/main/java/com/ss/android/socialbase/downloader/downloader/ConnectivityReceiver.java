/*
 * On each broadcast it reads the active network and returns at once when there is none or it is
 * not connected. Otherwise it walks the task records found in the store and re-requests by id each
 * one whose failure was a network error.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fn.adsdk.constant.DownloadStatus;
import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.error.DownloadError;
import com.fn.adsdk.error.NetworkError;
import com.fn.adsdk.error.WifiOnlyError;

import java.util.List;

/**
 * When the network comes back, runs again the downloads that failed for want of it (those that
 * want wifi only once it is wifi).
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the system service is unavailable, no network is assumed and nothing is retried.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return;
        }
        // Only a wifi connection lets wifi-only failures through below.
        boolean wifi = network.getType() == ConnectivityManager.TYPE_WIFI;
        List<DownloadInfo> infos = DownloadComponentManager.getTaskInfoStore().findByTag(null);
        for (DownloadInfo info : infos) {
            DownloadError error = info.getError();
            // A wifi-only network error is retried only on wifi, and any other network error on
            // any connected network. Errors of other kinds, and tasks not in a failed status, are
            // left alone.
            if (DownloadStatus.isFailedStatus(info.getStatus()) && error instanceof NetworkError
                    && (wifi || !(error instanceof WifiOnlyError))) {
                DownloadComponentManager.getDownloadDatabase().requestTask(info.getId());
            }
        }
    }
}
