// Stand-in for versionchecklib's com.allenliu.versionchecklib.callback.OnCancelListener (no registry
// serves versionchecklib): told when the user leaves the update without downloading it.
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
