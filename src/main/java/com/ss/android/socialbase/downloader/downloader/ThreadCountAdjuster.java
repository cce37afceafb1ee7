package com.ss.android.socialbase.downloader.downloader;

import com.fn.adsdk.network.NetworkQuality;

/**
 * Fits the number of connections of a download to the quality of the network.
 */
public interface ThreadCountAdjuster {

    /**
     * The caller clamps the result to between 1 and the number of open chunks.
     */
    int adjustThreadCount(int threadCount, NetworkQuality quality);
}
