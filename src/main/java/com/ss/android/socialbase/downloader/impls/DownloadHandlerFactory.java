package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.DownloadHandler;
import com.ss.android.socialbase.downloader.downloader.TaskComponent;

/**
 * The two download handlers DownloadProxy chooses between. The handler for true (the one every
 * task goes to while the download service shares the app's process) runs downloads here through
 * the case component; the one for false has the void component.
 */
public final class DownloadHandlerFactory {
    private static volatile DownloadHandler runningHandler;
    private static volatile DownloadHandler voidHandler;

    private DownloadHandlerFactory() {
    }

    /**
     * Each handler is created once, on first request, by double-checked locking; the fields are
     * volatile so other threads see it fully built.
     */
    public static DownloadHandler getDownloadHandler(boolean enabled) {
        if (enabled) {
            if (runningHandler == null) {
                synchronized (DownloadHandlerFactory.class) {
                    if (runningHandler == null) {
                        // The delegate's argument is the opposite of the flag: true builds
                        // DownloadDelegate(false).
                        runningHandler = new DownloadDelegate(false);
                    }
                }
            }
            return runningHandler;
        }
        if (voidHandler == null) {
            synchronized (DownloadHandlerFactory.class) {
                if (voidHandler == null) {
                    voidHandler = new DownloadDelegate(true);
                }
            }
        }
        return voidHandler;
    }

    /** The service component behind the handler for the same flag. */
    public static TaskComponent getInstance(boolean enabled) {
        // Unlike getDownloadHandler, nothing is stored here; each call asks the component manager.
        return enabled ? DownloadComponentManager.getCaseComponent() : DownloadComponentManager.getVoidComponent();
    }
}
