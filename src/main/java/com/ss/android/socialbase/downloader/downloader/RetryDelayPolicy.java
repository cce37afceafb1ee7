package com.ss.android.socialbase.downloader.downloader;

/**
 * Gives the wait in ms before retry number retryCount of at most maxRetry.
 */
public interface RetryDelayPolicy {

    /**
     * retryCount is 1 for the first retry. A result of 0 or less means no wait.
     */
    long getRetryDelay(int retryCount, int maxRetry);
}
