/*
 * Listener for the whole task list on load and for single task changes.
 */
package com.ss.android.socialbase.appdownloader;

import com.fn.adsdk.download.DownloadInfo;
import java.util.List;

/** Task 列表变化通知。 */
public interface DownloadTaskListener {

    void onTasksLoaded(List<DownloadInfo> all);

    void onTaskChanged(DownloadInfo info, boolean isNew);
}
