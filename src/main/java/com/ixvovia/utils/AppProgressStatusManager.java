/*
 * Lazily created single instance holding the app's launch status, which Utils sets when the splash
 * activity is created and checks when any other activity is created.
 */
package com.ixvovia.utils;

/**
 * APP进程状态管理类
 */

public class AppProgressStatusManager {
    public int appProgressStatus = -1;
    /**
     * Created on the first getInstance call.
     */
    public static AppProgressStatusManager manager;

    private AppProgressStatusManager() {
    }

    public static AppProgressStatusManager getInstance() {
        if (null == manager) {
            manager = new AppProgressStatusManager();
        }
        return manager;
    }

    public int getAppProgressStatus() {
        return appProgressStatus;
    }

    /**
     * @param appProgressStatus -1-应用被回收重启，2-正常启动
     */
    public void setAppProgressStatus(int appProgressStatus) {
        this.appProgressStatus = appProgressStatus;
    }
}
