package com.ss.android.socialbase.downloader.impls;

import com.fn.adsdk.network.NetworkQuality;
import com.ss.android.socialbase.downloader.downloader.ThreadCountAdjuster;

public class ThreadCountPolicy implements ThreadCountAdjuster {
    @Override
    public int adjustThreadCount(int threadCount, NetworkQuality quality) {
        // the two lowest qualities use a single thread, GOOD uses one less
        if (quality.ordinal() <= 1) {
            // A thread count of 0 or below is left as is for the lowest qualities, since it is
            // forced to 1 here.
            threadCount = 1;
        } else if (quality == NetworkQuality.GOOD) {
            // For GOOD, an input of 1 becomes 0. No lower bound is applied.
            threadCount--;
        }
        return threadCount;
    }
}
