// Stand-in for versionchecklib's com.allenliu.versionchecklib.v2.builder.DownloadBuilder (no
// registry serves versionchecklib). executeMission opens UIActivity, which runs the mission: the
// custom version dialog offers the update; its "versionchecklib_version_dialog_commit" view starts
// the download through OkHttp into the app's files (files/versionchecklib/), with the custom
// downloading dialog updated as bytes arrive; on error the custom failed dialog is shown, whose
// "versionchecklib_failed_dialog_retry" view downloads again. Cancelling a dialog (also through its
// "versionchecklib_version_dialog_cancel" / "versionchecklib_failed_dialog_cancel" view) tells the
// OnCancelListener and the ForceUpdateListener. Views are found by id name, so a layout without one
// simply offers no such button.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.ui.UIActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update into the app's files and then only closes the host screen, without
 * installing the package, unlike versionchecklib, which goes on to install the downloaded file.
 */
public class DownloadBuilder {

    private static DownloadBuilder pendingMission;

    private final UIData uiData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private CustomDownloadFailedListener customDownloadFailedListener;
    private boolean forceRedownload;
    private boolean showNotification = true;
    private boolean showDownloadingDialog = true;
    private boolean showDownloadFailDialog = true;
    private NotificationBuilder notificationBuilder;
    private boolean silentDownload;
    private ForceUpdateListener forceUpdateListener;
    private OnCancelListener onCancelListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener listener) {
        this.customDownloadFailedListener = listener;
        return this;
    }

    /**
     * false: a file already downloaded from the same URL is taken as it is.
     */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /**
     * Recorded only: the stand-in posts no notification.
     */
    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    /**
     * Recorded only: the stand-in posts no notification.
     */
    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    /**
     * true: download at once, without the version and downloading dialogs.
     */
    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    /**
     * Opens UIActivity, which runs this mission.
     */
    public void executeMission(Context context) {
        synchronized (DownloadBuilder.class) {
            pendingMission = this;
        }
        Intent intent = new Intent(context, UIActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Called by UIActivity: runs the mission executeMission left for it in host; false if there is
     * none.
     */
    public static boolean runPendingMission(Activity host) {
        DownloadBuilder mission;
        synchronized (DownloadBuilder.class) {
            mission = pendingMission;
            pendingMission = null;
        }
        if (mission == null) {
            return false;
        }
        mission.start(host);
        return true;
    }

    private void start(final Activity host) {
        // Without a custom version dialog the download starts at once, whereas versionchecklib
        // shows its own built-in version dialog.
        if (silentDownload || customVersionDialogListener == null) {
            download(host);
            return;
        }
        final Dialog versionDialog = customVersionDialogListener.getCustomVersionDialog(host, uiData);
        versionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelled(host);
            }
        });
        versionDialog.show();
        onClick(versionDialog, "versionchecklib_version_dialog_commit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                download(host);
            }
        });
        onClick(versionDialog, "versionchecklib_version_dialog_cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.cancel();
            }
        });
    }

    private void download(final Activity host) {
        File dir = new File(host.getFilesDir(), "versionchecklib");
        dir.mkdirs();
        String url = uiData.getDownloadUrl();
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        final File target = new File(dir, name.isEmpty() ? "update.apk" : name);
        // A file already there simply ends the mission, whereas versionchecklib would go on to
        // install that file.
        if (!forceRedownload && target.exists()) {
            host.finish();
            return;
        }
        final Dialog downloadingDialog;
        // Without a custom downloading dialog no progress is shown, whereas versionchecklib falls
        // back to its built-in downloading dialog.
        if (showDownloadingDialog && !silentDownload && customDownloadingDialogListener != null) {
            downloadingDialog = customDownloadingDialogListener.getCustomDownloadingDialog(host, 0, uiData);
            downloadingDialog.show();
            customDownloadingDialogListener.updateUI(downloadingDialog, 0, uiData);
        } else {
            downloadingDialog = null;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done;
                try {
                    fetch(target, downloadingDialog);
                    done = true;
                } catch (IOException | RuntimeException e) {
                    done = false;
                }
                final boolean succeeded = done;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadingDialog != null) {
                            downloadingDialog.dismiss();
                        }
                        // Success only finishes the host; versionchecklib would install the
                        // downloaded package at this point.
                        if (succeeded) {
                            host.finish();
                        } else {
                            failed(host);
                        }
                    }
                });
            }
        }, "versionchecklib-download");
        thread.start();
    }

    /**
     * Downloads the URL into target (through a .part file), reporting each new whole percent.
     */
    private void fetch(File target, final Dialog downloadingDialog) throws IOException {
        Request request = new Request.Builder().url(uiData.getDownloadUrl()).build();
        File part = new File(target.getPath() + ".part");
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long read = 0;
            int shown = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    read += count;
                    final int progress = total > 0 ? (int) (read * 100 / total) : 0;
                    if (progress != shown && downloadingDialog != null) {
                        shown = progress;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                customDownloadingDialogListener.updateUI(downloadingDialog, progress, uiData);
                            }
                        });
                    }
                }
            }
        }
        if (!part.renameTo(target)) {
            throw new IOException("Cannot write " + target);
        }
    }

    private void failed(final Activity host) {
        // Without a custom failed dialog a failure counts as a cancel, whereas versionchecklib
        // shows its built-in failed dialog.
        if (!showDownloadFailDialog || customDownloadFailedListener == null) {
            cancelled(host);
            return;
        }
        final Dialog failedDialog = customDownloadFailedListener.getCustomDownloadFailed(host, uiData);
        failedDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelled(host);
            }
        });
        failedDialog.show();
        onClick(failedDialog, "versionchecklib_failed_dialog_retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failedDialog.dismiss();
                download(host);
            }
        });
        onClick(failedDialog, "versionchecklib_failed_dialog_cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failedDialog.cancel();
            }
        });
    }

    private void cancelled(Activity host) {
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
        host.finish();
    }

    /**
     * Sets listener on the dialog's view with the id called idName, if the dialog has one.
     */
    private static void onClick(Dialog dialog, String idName, View.OnClickListener listener) {
        Context context = dialog.getContext();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View view = id == 0 ? null : dialog.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
