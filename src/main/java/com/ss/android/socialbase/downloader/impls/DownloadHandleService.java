package com.ss.android.socialbase.downloader.impls;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

/**
 * The downloader's service. Started with MULTI_PROCESS_NOTIFY it brings up the download service
 * component; told with PROCESS_NOTIFY that a download moved to another handler, it passes that on
 * to the progress listeners (command 0).
 */
public class DownloadHandleService extends Service {
    static final String ACTION_START = "com.ss.android.downloader.action.MULTI_PROCESS_NOTIFY";
    static final String ACTION_PROCESS_NOTIFY = "com.ss.android.downloader.action.PROCESS_NOTIFY";

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadComponentManager.initApplicationContext(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null action, so neither branch runs and the call only returns.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_START.equals(action)) {
            DownloadHandlerFactory.getInstance(true).start();
        } else if (ACTION_PROCESS_NOTIFY.equals(action)) {
            int id = intent.getIntExtra("extra_download_id", 0);
            // 0 is the default when the extra is missing, so such a start does nothing.
            if (id != 0) {
                DownloadHandlerFactory.getDownloadHandler(true).handleCommand(0, id);
            }
        }
        // If the process is killed, the system does not restart the service until it is started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
