package com.ss.android.socialbase.appdownloader;

/**
 * The handle DownloadDispatcher passes to the integrator with a dispatched download.
 */
public interface DispatchCallback {
}
