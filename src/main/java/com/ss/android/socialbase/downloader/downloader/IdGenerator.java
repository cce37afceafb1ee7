package com.ss.android.socialbase.downloader.downloader;

/**
 * A HostIpResolver that makes the id from the two keys.
 */
public interface IdGenerator extends HostIpResolver {

    int generateId(String url, String savePath);

    @Override
    default int makeDownloadId(String url, String savePath) {
        // Implementers only write generateId; both keys are passed on unchanged.
        return generateId(url, savePath);
    }
}
