// Stand-in for versionchecklib's com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener
// (no registry serves versionchecklib): makes the dialog shown when the download fails.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomDownloadFailedListener {
    Dialog getCustomDownloadFailed(Context context, UIData versionBundle);
}
