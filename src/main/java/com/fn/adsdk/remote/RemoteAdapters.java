package com.fn.adsdk.remote;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.fn.adsdk.download.DownloadAidlTask;
import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.download.DownloadTask;
import com.fn.adsdk.download.aidl.BaseTaskInfo;
import com.fn.adsdk.download.aidl.ChunkCountCalculator;
import com.fn.adsdk.download.aidl.DiskSpaceCallback;
import com.fn.adsdk.download.aidl.DiskSpaceCallback2;
import com.fn.adsdk.download.aidl.DiskSpaceChecker;
import com.fn.adsdk.download.aidl.DiskSpaceHandler;
import com.fn.adsdk.download.aidl.DownloadAidlDepend;
import com.fn.adsdk.download.aidl.DownloadCompleteHandler;
import com.fn.adsdk.download.aidl.DownloadInterceptor;
import com.fn.adsdk.download.aidl.DownloadListener;
import com.fn.adsdk.download.aidl.DownloadMonitorDepend;
import com.fn.adsdk.download.aidl.FileProviderAidl;
import com.fn.adsdk.download.aidl.ForbiddenCallback;
import com.fn.adsdk.download.aidl.ForbiddenHandler;
import com.fn.adsdk.download.aidl.JsonSerializable;
import com.fn.adsdk.download.aidl.LegacyDownloadDepend;
import com.fn.adsdk.download.aidl.NotificationClickCallback;
import com.fn.adsdk.download.aidl.NotificationEventAidlListener;
import com.fn.adsdk.download.aidl.NotificationEventListener;
import com.fn.adsdk.download.aidl.ProcessAidlCallback;
import com.fn.adsdk.download.aidl.ProgressListener;
import com.fn.adsdk.download.aidl.ReadyCheck;
import com.fn.adsdk.download.aidl.RetryDelayCalculator;
import com.fn.adsdk.download.aidl.StringListCallback;
import com.fn.adsdk.download.aidl.StringListValidator;
import com.fn.adsdk.download.aidl.TaskHandler;
import com.fn.adsdk.download.aidl.TaskPredicate;
import com.fn.adsdk.download.aidl.TaskStateListener;
import com.fn.adsdk.download.aidl.TaskStatusListener;
import com.fn.adsdk.download.aidl.UriBuilder;
import com.fn.adsdk.error.DownloadError;
import com.fn.adsdk.model.ImageRequest;
import com.ss.android.socialbase.downloader.downloader.ChunkCounter;
import com.ss.android.socialbase.downloader.downloader.RetryDelayPolicy;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteAdapters {
    /**
     * Shared by every DownloadListener adapter built with postToMainThread set. It is bound to the
     * main looper when the class initialises, so its posted runnables run on the main thread
     * whichever binder thread received the call.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Exposes a local JsonSerializable as a binder monitor whose tag is JSON text. getMonitorTag
     * answers with getKey, and setMonitorTag parses the tag and hands the resulting JSONObject to
     * fromJson. If the text cannot be parsed, the exception is printed and fromJson is never
     * called.
     */
    public static DownloadMonitorDepend toDownloadMonitorDepend(final JsonSerializable downloadMonitorDepend) {
        if (downloadMonitorDepend == null) {
            return null;
        }
        return new DownloadMonitorDepend.DownloadMonitorDependStub() {
            @Override
            public String getMonitorTag() {
                return downloadMonitorDepend.getKey();
            }

            @Override
            public void setMonitorTag(String tag) {
                // A null or empty tag returns before parsing, so no JSONObject is built and
                // nothing is printed for it.
                if (TextUtils.isEmpty(tag)) {
                    return;
                }
                try {
                    downloadMonitorDepend.fromJson(new JSONObject(tag));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public int[] getStatusCodes() {
                JsonSerializable jsonSerializable = downloadMonitorDepend;
                // Status codes exist only when the monitor is a BaseTaskInfo, whose chunk indexes
                // are returned. Any other JsonSerializable yields null.
                if (jsonSerializable instanceof BaseTaskInfo) {
                    return ((BaseTaskInfo) jsonSerializable).getChunkIndexes();
                }
                return null;
            }
        };
    }

    public static JsonSerializable toJsonSerializable(final DownloadMonitorDepend downloadMonitorDepend) {
        if (downloadMonitorDepend == null) {
            return null;
        }
        return new BaseTaskInfo() {
            @Override
            public int[] getChunkIndexes() {
                try {
                    return downloadMonitorDepend.getStatusCodes();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void fromJson(JSONObject jsonObject) {
                if (jsonObject == null) {
                    return;
                }
                try {
                    downloadMonitorDepend.setMonitorTag(jsonObject.toString());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String getKey() {
                try {
                    return downloadMonitorDepend.getMonitorTag();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // On a remote failure the key falls back to the empty string, so getKey never
                    // returns null from this path.
                    return "";
                }
            }
        };
    }

    /**
     * Adapts a local completion callback to the binder callback interface: onSpaceFreed from the
     * remote side runs onComplete locally.
     */
    public static DiskSpaceCallback toDiskSpaceCallback(final DiskSpaceCallback2 diskSpaceCallback2) {
        if (diskSpaceCallback2 == null) {
            return null;
        }
        return new DiskSpaceCallback.Stub() {
            @Override
            public void onSpaceFreed() {
                diskSpaceCallback2.onComplete();
            }
        };
    }

    /**
     * Inverse adapter in which onComplete calls the remote onSpaceFreed. A failed binder call is
     * printed and the notification is lost.
     */
    public static DiskSpaceCallback2 toDiskSpaceCallback2(final DiskSpaceCallback diskSpaceCallback) {
        if (diskSpaceCallback == null) {
            return null;
        }
        return new DiskSpaceCallback2() {
            @Override
            public void onComplete() {
                try {
                    diskSpaceCallback.onSpaceFreed();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Wraps a remote interceptor so local code can ask shouldIntercept, which forwards to
     * intercept.
     */
    public static ReadyCheck toReadyCheck(final DownloadInterceptor downloadInterceptor) {
        if (downloadInterceptor == null) {
            return null;
        }
        return new ReadyCheck() {
            @Override
            public boolean shouldIntercept() {
                try {
                    return downloadInterceptor.intercept();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // An unreachable remote interceptor does not intercept.
                    return false;
                }
            }
        };
    }

    /**
     * Exposes a local ReadyCheck over the binder. The local call cannot raise RemoteException, so
     * no handling is needed here.
     */
    public static DownloadInterceptor toDownloadInterceptor(final ReadyCheck readyCheck) {
        if (readyCheck == null) {
            return null;
        }
        return new DownloadInterceptor.Stub() {
            @Override
            public boolean intercept() {
                return readyCheck.shouldIntercept();
            }
        };
    }

    /**
     * Exposes a local UriBuilder as a binder FileProviderAidl. getFileUri passes name and value to
     * buildUri in the same order.
     */
    public static FileProviderAidl toFileProviderAidl(final UriBuilder uriBuilder) {
        if (uriBuilder == null) {
            return null;
        }
        return new FileProviderAidl.Stub() {
            @Override
            public Uri getFileUri(String name, String value) {
                return uriBuilder.buildUri(name, value);
            }
        };
    }

    /**
     * Inverse of toFileProviderAidl. If the remote provider cannot be reached, buildUri returns a
     * null Uri, which callers must handle.
     */
    public static UriBuilder toUriBuilder(final FileProviderAidl fileProviderAidl) {
        if (fileProviderAidl == null) {
            return null;
        }
        return new UriBuilder() {
            @Override
            public Uri buildUri(String name, String value) {
                try {
                    return fileProviderAidl.getFileUri(name, value);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
    }

    /**
     * Exposes a local TaskPredicate over the binder. Each of the three questions about a
     * DownloadInfo maps one to one to the method of the same name.
     */
    public static NotificationClickCallback toNotificationClickCallback(final TaskPredicate taskPredicate) {
        if (taskPredicate == null) {
            return null;
        }
        return new NotificationClickCallback.Stub() {
            @Override
            public boolean canStart(DownloadInfo downloadInfo) {
                return taskPredicate.canStart(downloadInfo);
            }

            @Override
            public boolean canRetry(DownloadInfo downloadInfo) {
                return taskPredicate.canRetry(downloadInfo);
            }

            @Override
            public boolean canResume(DownloadInfo downloadInfo) {
                return taskPredicate.canResume(downloadInfo);
            }
        };
    }

    /**
     * Inverse of toNotificationClickCallback. Each method returns false when the binder call
     * fails, so an unreachable callback denies start, retry and resume alike.
     */
    public static TaskPredicate toTaskPredicate(final NotificationClickCallback notificationClickCallback) {
        if (notificationClickCallback == null) {
            return null;
        }
        return new TaskPredicate() {
            @Override
            public boolean canStart(DownloadInfo downloadInfo) {
                try {
                    return notificationClickCallback.canStart(downloadInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            public boolean canRetry(DownloadInfo downloadInfo) {
                try {
                    return notificationClickCallback.canRetry(downloadInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            public boolean canResume(DownloadInfo downloadInfo) {
                try {
                    return notificationClickCallback.canResume(downloadInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        };
    }

    /**
     * Exposes a local DiskSpaceChecker over the binder. The incoming binder callback is turned
     * into a local DiskSpaceCallback2 first, so the checker can report completion later through
     * onComplete. A null callback stays null.
     */
    public static DiskSpaceHandler toDiskSpaceHandler(final DiskSpaceChecker diskSpaceChecker) {
        if (diskSpaceChecker == null) {
            return null;
        }
        return new DiskSpaceHandler.Stub() {
            @Override
            public boolean checkSpace(long availableBytes, long requiredBytes, DiskSpaceCallback diskSpaceCallback) {
                return diskSpaceChecker.checkSpaceAsync(availableBytes, requiredBytes, RemoteAdapters.toDiskSpaceCallback2(diskSpaceCallback));
            }
        };
    }

    /**
     * Inverse of toDiskSpaceHandler. The local callback is wrapped with toDiskSpaceCallback before
     * the remote call, and a failed call returns false from checkSpaceAsync.
     */
    public static DiskSpaceChecker toDiskSpaceChecker(final DiskSpaceHandler diskSpaceHandler) {
        if (diskSpaceHandler == null) {
            return null;
        }
        return new DiskSpaceChecker() {
            @Override
            public boolean checkSpaceAsync(long availableBytes, long requiredBytes, DiskSpaceCallback2 diskSpaceCallback2) {
                try {
                    return diskSpaceHandler.checkSpace(availableBytes, requiredBytes, RemoteAdapters.toDiskSpaceCallback(diskSpaceCallback2));
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        };
    }

    /**
     * Wraps a remote chunk calculator as a local ChunkCounter. countChunks(length) forwards length
     * unchanged to calculate and returns 0 if the binder call fails.
     */
    public static ChunkCounter toChunkCounter(final ChunkCountCalculator chunkCountCalculator) {
        if (chunkCountCalculator == null) {
            return null;
        }
        return new ChunkCounter() {
            @Override
            public int countChunks(long length) {
                try {
                    return chunkCountCalculator.calculate(length);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        };
    }

    /**
     * Exposes a local ChunkCounter over the binder. calculate(length) returns countChunks(length)
     * directly.
     */
    public static ChunkCountCalculator toChunkCountCalculator(final ChunkCounter chunkCounter) {
        if (chunkCounter == null) {
            return null;
        }
        return new ChunkCountCalculator.Stub() {
            @Override
            public int calculate(long length) {
                return chunkCounter.countChunks(length);
            }
        };
    }

    /**
     * Exposes a local notification listener over the binder. All three methods forward with their
     * arguments unchanged and in the same order.
     */
    public static NotificationEventAidlListener toNotificationEventAidlListener(final NotificationEventListener notificationEventListener) {
        if (notificationEventListener == null) {
            return null;
        }
        return new NotificationEventAidlListener.Stub() {
            @Override
            public String getChannelId() {
                return notificationEventListener.getChannelId();
            }

            @Override
            public boolean setChannelEnabled(boolean enabled) {
                return notificationEventListener.setChannelEnabled(enabled);
            }

            @Override
            public void notifyEvent(int status, DownloadInfo downloadInfo, String title, String text) {
                notificationEventListener.notifyEvent(status, downloadInfo, title, text);
            }
        };
    }

    /**
     * Inverse of toNotificationEventAidlListener. On a binder failure getChannelId returns null,
     * setChannelEnabled returns false, and notifyEvent is dropped after printing.
     */
    public static NotificationEventListener toNotificationEventListener(final NotificationEventAidlListener notificationEventAidlListener) {
        if (notificationEventAidlListener == null) {
            return null;
        }
        return new NotificationEventListener() {
            @Override
            public String getChannelId() {
                try {
                    return notificationEventAidlListener.getChannelId();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public boolean setChannelEnabled(boolean enabled) {
                try {
                    return notificationEventAidlListener.setChannelEnabled(enabled);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            public void notifyEvent(int status, DownloadInfo downloadInfo, String title, String text) {
                try {
                    notificationEventAidlListener.notifyEvent(status, downloadInfo, title, text);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Wraps a remote retry-delay calculator. For example, getRetryDelay(2, 5) becomes
     * calculateDelay(2, 5), and if that binder call throws, the delay is 0L.
     */
    public static RetryDelayPolicy toRetryDelayPolicy(final RetryDelayCalculator retryDelayCalculator) {
        if (retryDelayCalculator == null) {
            return null;
        }
        return new RetryDelayPolicy() {
            @Override
            public long getRetryDelay(int retryCount, int maxRetry) {
                try {
                    return retryDelayCalculator.calculateDelay(retryCount, maxRetry);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return 0L;
                }
            }
        };
    }

    /**
     * Exposes a local RetryDelayPolicy over the binder, passing retryCount and maxRetry straight
     * through to getRetryDelay.
     */
    public static RetryDelayCalculator toRetryDelayCalculator(final RetryDelayPolicy delayCalculator) {
        if (delayCalculator == null) {
            return null;
        }
        return new RetryDelayCalculator.Stub() {
            @Override
            public long calculateDelay(int retryCount, int maxRetry) {
                return delayCalculator.getRetryDelay(retryCount, maxRetry);
            }
        };
    }

    /**
     * Exposes a local LegacyDownloadDepend over the binder: dispatchTask from the remote side
     * becomes scheduleTask with the same three arguments.
     */
    public static DownloadAidlDepend toDownloadAidlDepend(final LegacyDownloadDepend legacyDownloadDepend) {
        if (legacyDownloadDepend == null) {
            return null;
        }
        return new DownloadAidlDepend.Stub() {
            @Override
            public void dispatchTask(DownloadInfo downloadInfo, DownloadError downloadError, int status) {
                legacyDownloadDepend.scheduleTask(downloadInfo, downloadError, status);
            }
        };
    }

    public static LegacyDownloadDepend toLegacyDownloadDepend(final DownloadAidlDepend downloadAidlDepend) {
        if (downloadAidlDepend == null) {
            return null;
        }
        return new LegacyDownloadDepend() {
            @Override
            public void scheduleTask(DownloadInfo downloadInfo, DownloadError downloadError, int status) {
                // A null DownloadInfo returns before the binder call, so dispatchTask never
                // receives null info from this adapter.
                if (downloadInfo == null) {
                    return;
                }
                try {
                    downloadAidlDepend.dispatchTask(downloadInfo, downloadError, status);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Exposes a local StringListValidator as a binder ForbiddenHandler. The boolean from validate
     * is returned unchanged as the result of handleForbidden.
     */
    public static ForbiddenHandler toForbiddenHandler(final StringListValidator stringListValidator) {
        if (stringListValidator == null) {
            return null;
        }
        return new ForbiddenHandler.Stub() {
            @Override
            public boolean handleForbidden(ForbiddenCallback forbiddenCallback) {
                // The binder callback is turned into a local StringListCallback before validation;
                // toStringListValidator performs the inverse wrapping.
                return stringListValidator.validate(RemoteAdapters.toStringListCallback(forbiddenCallback));
            }
        };
    }

    /**
     * Exposes a local TaskHandler over the binder: handleComplete runs beforeStart, and canHandle
     * returns shouldIntercept.
     */
    public static DownloadCompleteHandler toDownloadCompleteHandler(final TaskHandler taskHandler) {
        if (taskHandler == null) {
            return null;
        }
        return new DownloadCompleteHandler.Stub() {
            @Override
            public void handleComplete(DownloadInfo downloadInfo) {
                try {
                    taskHandler.beforeStart(downloadInfo);
                } catch (DownloadError e) {
                    // beforeStart declares the checked DownloadError, which handleComplete does
                    // not declare. The error is therefore rethrown as an unchecked
                    // IllegalArgumentException that carries it as its cause.
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public boolean canHandle(DownloadInfo downloadInfo) {
                return taskHandler.shouldIntercept(downloadInfo);
            }
        };
    }

    public static TaskHandler toTaskHandler(final DownloadCompleteHandler downloadCompleteHandler) {
        if (downloadCompleteHandler == null) {
            return null;
        }
        return new TaskHandler() {
            @Override
            public void beforeStart(DownloadInfo downloadInfo) throws DownloadError {
                try {
                    downloadCompleteHandler.handleComplete(downloadInfo);
                } catch (RemoteException e) {
                    throw new DownloadError(1008, e);
                }
            }

            @Override
            public boolean shouldIntercept(DownloadInfo downloadInfo) {
                try {
                    return downloadCompleteHandler.canHandle(downloadInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        };
    }

    /**
     * Rebuilds a local DownloadTask from a binder task in four steps. First it constructs the task
     * from the remote task info and converts every remote hook with its matching to* method, where
     * null hooks stay null. Next it attaches the single listener of each channel, then restores
     * each channel's listener list, and last it appends the completion handlers. A RemoteException
     * at any step discards the partly built task and returns null.
     */
    public static DownloadTask toDownloadTask(DownloadAidlTask downloadAidlTask) {
        if (downloadAidlTask == null) {
            return null;
        }
        try {
            // getTaskInfo is itself a binder call, so a dead remote side fails here before any
            // hook is converted.
            DownloadTask downloadTask = new DownloadTask(downloadAidlTask.getTaskInfo());
            // Each setter returns the task, which lets the conversions chain. The remote forbidden
            // handler is converted with toStringListValidator, the listener with
            // toNotificationEventListener, and the click callback with toTaskPredicate.
            downloadTask.setChunkCounter(toChunkCounter(downloadAidlTask.getChunkCountCalculator())).setObserver(toNotificationEventListener(downloadAidlTask.getListener())).setInterceptor(toReadyCheck(downloadAidlTask.getDownloadInterceptor())).setStatusDepend(toLegacyDownloadDepend(downloadAidlTask.getDownloadAidlDepend())).setMonitor(toJsonSerializable(downloadAidlTask.getDownloadMonitorDepend())).setForbiddenHandler(toStringListValidator(downloadAidlTask.getForbiddenHandler())).setDiskSpaceChecker(toDiskSpaceChecker(downloadAidlTask.getDiskSpaceHandler())).setUriBuilder(toUriBuilder(downloadAidlTask.getFileProviderAidl())).setTaskPredicate(toTaskPredicate(downloadAidlTask.getNotificationClickCallback())).setRetryDelayPolicy(toRetryDelayPolicy(downloadAidlTask.getRetryDelayCalculator()));
            // The channel is selected by ImageRequest ordinal. The listener is keyed by the
            // hashCode of the received listener object in this process, whereas
            // registerChannelListeners keys entries by the remote getListenerKey value.
            DownloadListener mainListener = downloadAidlTask.getSubTaskAt(ImageRequest.MAIN.ordinal());
            if (mainListener != null) {
                downloadTask.addMainTask(mainListener.hashCode(), toTaskStatusListener(mainListener));
            }
            // The SUB channel follows the same pattern and is added with addSubTask when the
            // remote side returns a listener.
            DownloadListener subListener = downloadAidlTask.getSubTaskAt(ImageRequest.SUB.ordinal());
            if (subListener != null) {
                downloadTask.addSubTask(subListener.hashCode(), toTaskStatusListener(subListener));
            }
            // The NOTIFICATION channel's listener is added last with addNotificationTask. A null
            // result for any channel simply leaves that slot unset.
            DownloadListener notificationListener = downloadAidlTask.getSubTaskAt(ImageRequest.NOTIFICATION.ordinal());
            if (notificationListener != null) {
                downloadTask.addNotificationTask(notificationListener.hashCode(), toTaskStatusListener(notificationListener));
            }
            // The per-channel listener lists are restored after the single listeners. Each call
            // runs its own binder loop and calls restoreTasks once for its channel.
            registerChannelListeners(downloadTask, downloadAidlTask, ImageRequest.MAIN);
            registerChannelListeners(downloadTask, downloadAidlTask, ImageRequest.SUB);
            registerChannelListeners(downloadTask, downloadAidlTask, ImageRequest.NOTIFICATION);
            // Completion handlers come last; registerTaskHandlers appends them in index order.
            registerTaskHandlers(downloadTask, downloadAidlTask);
            return downloadTask;
        } catch (RemoteException e) {
            // Because any RemoteException above lands here, callers receive null both for a null
            // argument and for a remote failure part-way through.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Exposes a local DownloadTask as a binder DownloadAidlTask. Each getter reads the current
     * value from downloadTask and wraps it when it is called, so a new adapter is created on every
     * call, and later changes to the local task are visible to the remote side.
     */
    public static DownloadAidlTask toDownloadAidlTask(final DownloadTask downloadTask) {
        if (downloadTask == null) {
            return null;
        }
        return new DownloadAidlTask.DownloadAidlTaskStub() {
            @Override
            public int getChannelListenerCount(int channel) {
                // registerChannelListeners uses the count as its loop bound.
                return downloadTask.countTasks(HttpUtils.toChannel(channel));
            }

            // listeners of the SUB channel are called on the binder thread, the others on the main thread
            @Override
            public DownloadListener getSubTask(int channel, int index) {
                return RemoteAdapters.toDownloadListener(downloadTask.getTaskAt(HttpUtils.toChannel(channel), index), channel != ImageRequest.SUB.ordinal());
            }

            @Override
            public DownloadListener getSubTaskAt(int channel) {
                return RemoteAdapters.toDownloadListener(downloadTask.getChannelTask(HttpUtils.toChannel(channel)), channel != ImageRequest.SUB.ordinal());
            }

            @Override
            public NotificationClickCallback getNotificationClickCallback() {
                return RemoteAdapters.toNotificationClickCallback(downloadTask.getTaskPredicate());
            }

            @Override
            public ChunkCountCalculator getChunkCountCalculator() {
                return RemoteAdapters.toChunkCountCalculator(downloadTask.getChunkCounter());
            }

            @Override
            public FileProviderAidl getFileProviderAidl() {
                return RemoteAdapters.toFileProviderAidl(downloadTask.getUriBuilder());
            }

            @Override
            public DownloadInterceptor getDownloadInterceptor() {
                return RemoteAdapters.toDownloadInterceptor(downloadTask.getInterceptor());
            }

            @Override
            public NotificationEventAidlListener getListener() {
                return RemoteAdapters.toNotificationEventAidlListener(downloadTask.getObserver());
            }

            @Override
            public DownloadInfo getTaskInfo() {
                // The DownloadInfo request is returned as it is, without an adapter, unlike the
                // hook getters around it.
                return downloadTask.getRequest();
            }

            @Override
            public RetryDelayCalculator getRetryDelayCalculator() {
                return RemoteAdapters.toRetryDelayCalculator(downloadTask.getRetryDelayPolicy());
            }

            @Override
            public int getCount() {
                // The size of the local listener list is the loop bound that registerTaskHandlers
                // uses together with getItemAt.
                return downloadTask.getListeners().size();
            }

            @Override
            public DownloadMonitorDepend getDownloadMonitorDepend() {
                return RemoteAdapters.toDownloadMonitorDepend(downloadTask.getMonitor());
            }

            @Override
            public DiskSpaceHandler getDiskSpaceHandler() {
                return RemoteAdapters.toDiskSpaceHandler(downloadTask.getDiskSpaceChecker());
            }

            @Override
            public DownloadAidlDepend getDownloadAidlDepend() {
                return RemoteAdapters.toDownloadAidlDepend(downloadTask.getStatusDepend());
            }

            @Override
            public ForbiddenHandler getForbiddenHandler() {
                return RemoteAdapters.toForbiddenHandler(downloadTask.getForbiddenHandler());
            }

            @Override
            public DownloadCompleteHandler getItemAt(int index) {
                return RemoteAdapters.toDownloadCompleteHandler(downloadTask.getListenerAt(index));
            }
        };
    }

    /**
     * Appends one TaskHandler for each non-null completion handler reported remotely. getCount is
     * queried again on every pass, which is one binder call per iteration, and a null entry at an
     * index is skipped without stopping the loop.
     */
    private static void registerTaskHandlers(DownloadTask downloadTask, DownloadAidlTask downloadAidlTask) throws RemoteException {
        for (int i = 0; i < downloadAidlTask.getCount(); i++) {
            DownloadCompleteHandler handler = downloadAidlTask.getItemAt(i);
            if (handler != null) {
                downloadTask.addListener(toTaskHandler(handler));
            }
        }
    }

    /**
     * Gathers one channel's remote listeners into a SparseArray and hands the whole array to
     * restoreTasks in a single call. For example, with a count of 3 and a null listener at index
     * 1, the array holds the entries from indexes 0 and 2.
     */
    private static void registerChannelListeners(DownloadTask downloadTask, DownloadAidlTask downloadAidlTask, ImageRequest downloadChannel) throws RemoteException {
        SparseArray<TaskStatusListener> sparseArray = new SparseArray<>();
        // getChannelListenerCount is asked again on every iteration, which is one binder call per
        // pass. If the remote count changes mid-loop, the bound changes with it.
        for (int i = 0; i < downloadAidlTask.getChannelListenerCount(downloadChannel.ordinal()); i++) {
            // channel and index are passed as ints. The remote side maps the channel int back with
            // HttpUtils.toChannel before it looks up the task.
            DownloadListener subTask = downloadAidlTask.getSubTask(downloadChannel.ordinal(), i);
            if (subTask != null) {
                // The key is the remote getListenerKey(), which toDownloadListener answers with the
                // hashCode of the wrapped listener. Two listeners with the same key overwrite each
                // other, and only the last one survives in the SparseArray.
                sparseArray.put(subTask.getListenerKey(), toTaskStatusListener(subTask));
            }
        }
        // restoreTasks runs even when the array is empty, for example when the remote count is 0
        // or every listener was null.
        downloadTask.restoreTasks(sparseArray, downloadChannel);
    }

    /**
     * Exposes a local ProgressListener over the binder: onProgress(current, total) becomes
     * onProgressChanged with the same two values.
     */
    public static ProcessAidlCallback toProcessAidlCallback(final ProgressListener progressListener) {
        if (progressListener == null) {
            return null;
        }
        return new ProcessAidlCallback.ProcessAidlCallbackStub() {
            @Override
            public void onProgress(int current, int total) {
                progressListener.onProgressChanged(current, total);
            }
        };
    }

    /**
     * Inverse of toProcessAidlCallback. A failed binder call prints the exception and that
     * progress update is lost.
     */
    public static ProgressListener toProgressListener(final ProcessAidlCallback processAidlCallback) {
        if (processAidlCallback == null) {
            return null;
        }
        return new ProgressListener() {
            @Override
            public void onProgressChanged(int current, int total) {
                try {
                    processAidlCallback.onProgress(current, total);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Exposes a local StringListCallback over the binder: onForbiddenUrls adds the received list
     * with addAll, and checkForbidden returns the callback's isEmpty result.
     */
    public static ForbiddenCallback toForbiddenCallback(final StringListCallback stringListCallback) {
        if (stringListCallback == null) {
            return null;
        }
        return new ForbiddenCallback.Stub() {
            @Override
            public void onForbiddenUrls(List<String> list) {
                stringListCallback.addAll(list);
            }

            @Override
            public boolean checkForbidden() {
                return stringListCallback.isEmpty();
            }
        };
    }

    /**
     * Inverse of toForbiddenCallback: addAll forwards to onForbiddenUrls and isEmpty forwards to
     * checkForbidden. A round trip through both converters therefore maps isEmpty back to isEmpty.
     * A binder failure drops the list or returns false.
     */
    public static StringListCallback toStringListCallback(final ForbiddenCallback forbiddenCallback) {
        if (forbiddenCallback == null) {
            return null;
        }
        return new StringListCallback() {
            @Override
            public void addAll(List<String> list) {
                try {
                    forbiddenCallback.onForbiddenUrls(list);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean isEmpty() {
                try {
                    return forbiddenCallback.checkForbidden();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        };
    }

    /**
     * Wraps a remote ForbiddenHandler as a local validator. The local callback is converted with
     * toForbiddenCallback so the remote handler can report URLs back to it, and a binder failure
     * makes validate return false.
     */
    public static StringListValidator toStringListValidator(final ForbiddenHandler forbiddenHandler) {
        if (forbiddenHandler == null) {
            return null;
        }
        return new StringListValidator() {
            @Override
            public boolean validate(StringListCallback stringListCallback) {
                try {
                    return forbiddenHandler.handleForbidden(RemoteAdapters.toForbiddenCallback(stringListCallback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        };
    }

    /**
     * Forwards each local callback to the remote one of the same name. toDownloadListener applies
     * the reverse mapping.
     */
    public static TaskStatusListener toTaskStatusListener(final DownloadListener downloadListener) {
        // Each callback is forwarded synchronously on the caller's thread. Each one catches its
        // own RemoteException, so a dead binder drops only the event that failed and never throws
        // into the caller.
        if (downloadListener == null) {
            return null;
        }
        // A TaskStateListener is returned so that onDownloadCompleted can be forwarded.
        // toDownloadListener only delivers that event to listeners of this type.
        return new TaskStateListener() {
            @Override
            public void onDownloadCompleted(DownloadInfo downloadInfo) {
                try {
                    downloadListener.onDownloadCompleted(downloadInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(DownloadInfo downloadInfo) {
                try {
                    downloadListener.onStart(downloadInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onIntercepted(DownloadInfo downloadInfo) {
                try {
                    downloadListener.onIntercepted(downloadInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnected(DownloadInfo downloadInfo) {
                try {
                    downloadListener.onConnected(downloadInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(DownloadInfo downloadInfo, DownloadError downloadError) {
                try {
                    downloadListener.onFailed(downloadInfo, downloadError);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCanceled(DownloadInfo downloadInfo) {
                try {
                    downloadListener.onCanceled(downloadInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetry(DownloadInfo downloadInfo, DownloadError downloadError) {
                try {
                    downloadListener.onRetry(downloadInfo, downloadError);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(DownloadInfo downloadInfo) {
                try {
                    downloadListener.onProgress(downloadInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetryWithBackupUrl(DownloadInfo downloadInfo, DownloadError downloadError) {
                try {
                    downloadListener.onRetryWithBackupUrl(downloadInfo, downloadError);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPending(DownloadInfo downloadInfo) {
                try {
                    downloadListener.onPending(downloadInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPause(DownloadInfo downloadInfo) {
                try {
                    downloadListener.onPause(downloadInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(DownloadInfo downloadInfo) {
                try {
                    downloadListener.onSuccess(downloadInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    // when postToMainThread is set, every callback is posted to the main thread
    public static DownloadListener toDownloadListener(final TaskStatusListener taskStatusListener, final boolean postToMainThread) {
        // getListenerKey answers at once on the binder thread in both modes. Only the status
        // callbacks below are affected by postToMainThread.
        if (taskStatusListener == null) {
            return null;
        }
        return new DownloadListener.Stub() {
            @Override
            public int getListenerKey() {
                return taskStatusListener.hashCode();
            }

            @Override
            public void onCanceled(final DownloadInfo downloadInfo) {
                if (postToMainThread) {
                    // Posting returns as soon as the runnable is queued, so the remote caller does
                    // not wait for the listener. Runnables posted to one Handler run in the order
                    // they were posted, which keeps event order on the main thread.
                    RemoteAdapters.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            taskStatusListener.onCanceled(downloadInfo);
                        }
                    });
                } else {
                    // Without postToMainThread, the listener runs directly on the binder thread
                    // that delivered the call.
                    taskStatusListener.onCanceled(downloadInfo);
                }
            }

            // downloadInfo and downloadError are final so the posted runnable can deliver the same
            // objects once it runs on the main thread.
            @Override
            public void onRetry(final DownloadInfo downloadInfo, final DownloadError downloadError) {
                if (postToMainThread) {
                    RemoteAdapters.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            taskStatusListener.onRetry(downloadInfo, downloadError);
                        }
                    });
                } else {
                    taskStatusListener.onRetry(downloadInfo, downloadError);
                }
            }

            @Override
            public void onSuccess(final DownloadInfo downloadInfo) {
                if (postToMainThread) {
                    RemoteAdapters.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            taskStatusListener.onSuccess(downloadInfo);
                        }
                    });
                } else {
                    taskStatusListener.onSuccess(downloadInfo);
                }
            }

            @Override
            public void onPending(final DownloadInfo downloadInfo) {
                if (postToMainThread) {
                    RemoteAdapters.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            taskStatusListener.onPending(downloadInfo);
                        }
                    });
                } else {
                    taskStatusListener.onPending(downloadInfo);
                }
            }

            @Override
            public void onDownloadCompleted(final DownloadInfo downloadInfo) {
                // The type check comes before the threading choice, so nothing is posted for a
                // listener that is not a TaskStateListener, and the event is dropped in both
                // modes.
                if (taskStatusListener instanceof TaskStateListener) {
                    if (postToMainThread) {
                        RemoteAdapters.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ((TaskStateListener) taskStatusListener).onDownloadCompleted(downloadInfo);
                            }
                        });
                    } else {
                        ((TaskStateListener) taskStatusListener).onDownloadCompleted(downloadInfo);
                    }
                }
            }

            // The failure error is captured with the info, so a posted onFailed receives exactly
            // the DownloadError that arrived over the binder.
            @Override
            public void onFailed(final DownloadInfo downloadInfo, final DownloadError downloadError) {
                if (postToMainThread) {
                    RemoteAdapters.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            taskStatusListener.onFailed(downloadInfo, downloadError);
                        }
                    });
                } else {
                    taskStatusListener.onFailed(downloadInfo, downloadError);
                }
            }

            @Override
            public void onConnected(final DownloadInfo downloadInfo) {
                if (postToMainThread) {
                    RemoteAdapters.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            taskStatusListener.onConnected(downloadInfo);
                        }
                    });
                } else {
                    taskStatusListener.onConnected(downloadInfo);
                }
            }

            @Override
            public void onIntercepted(final DownloadInfo downloadInfo) {
                if (postToMainThread) {
                    RemoteAdapters.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            taskStatusListener.onIntercepted(downloadInfo);
                        }
                    });
                } else {
                    taskStatusListener.onIntercepted(downloadInfo);
                }
            }

            @Override
            public void onProgress(final DownloadInfo downloadInfo) {
                if (postToMainThread) {
                    RemoteAdapters.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            taskStatusListener.onProgress(downloadInfo);
                        }
                    });
                } else {
                    taskStatusListener.onProgress(downloadInfo);
                }
            }

            @Override
            public void onPause(final DownloadInfo downloadInfo) {
                if (postToMainThread) {
                    RemoteAdapters.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            taskStatusListener.onPause(downloadInfo);
                        }
                    });
                } else {
                    taskStatusListener.onPause(downloadInfo);
                }
            }

            // onStart uses the same mode as every other status callback here, so with
            // postToMainThread set it can reach the listener only after earlier posted events have
            // run.
            @Override
            public void onStart(final DownloadInfo downloadInfo) {
                if (postToMainThread) {
                    RemoteAdapters.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            taskStatusListener.onStart(downloadInfo);
                        }
                    });
                } else {
                    taskStatusListener.onStart(downloadInfo);
                }
            }

            // A retry with a backup URL carries its DownloadError in the same way as onRetry. Both
            // values are captured for the posted runnable, or passed straight through on the
            // binder thread.
            @Override
            public void onRetryWithBackupUrl(final DownloadInfo downloadInfo, final DownloadError downloadError) {
                if (postToMainThread) {
                    RemoteAdapters.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            taskStatusListener.onRetryWithBackupUrl(downloadInfo, downloadError);
                        }
                    });
                } else {
                    taskStatusListener.onRetryWithBackupUrl(downloadInfo, downloadError);
                }
            }
        };
    }
}
