package com.ss.android.socialbase.downloader.downloader;

/**
 * A HostIpResolver that makes the id from the two keys.
 */
public interface IdGenerator extends HostIpResolver {

    int generateId(String url, String et);

    @Override
    default int resolve(String host, String ip) {
        return generateId(host, ip);
    }
}
