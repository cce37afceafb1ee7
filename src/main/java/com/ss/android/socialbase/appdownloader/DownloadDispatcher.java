/*
 * Contract for handing a DownloadInfo on together with a DispatchCallback.
 */
package com.ss.android.socialbase.appdownloader;

import com.fn.adsdk.download.DownloadInfo;

/**
 * 分发 sdk 事件给集成方。
 */
public interface DownloadDispatcher {

    void dispatch(DownloadInfo info, DispatchCallback kick);
}
