package com.ss.android.socialbase.downloader.impls;

/**
 * DownloadComponentManager's default thread-count rule.
 */
public class ThreadCountPolicyImpl extends ThreadCountPolicy implements com.ss.android.socialbase.downloader.downloader.ThreadCountPolicy {
}
