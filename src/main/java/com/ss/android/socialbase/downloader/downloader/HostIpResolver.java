package com.ss.android.socialbase.downloader.downloader;

/**
 * Turns a pair of keys (an address and a path) into the int id of a download.
 */
public interface HostIpResolver {

    int resolve(String host, String ip);
}
