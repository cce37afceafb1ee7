package com.ss.android.socialbase.downloader.downloader;

/**
 * Turns a pair of keys (an address and a path) into the int id of a download.
 */
public interface HostIpResolver {

    /**
     * IdGenerator implements this through generateId.
     */
    int makeDownloadId(String url, String savePath);
}
