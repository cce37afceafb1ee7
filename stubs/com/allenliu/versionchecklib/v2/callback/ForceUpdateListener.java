// Stand-in for versionchecklib's com.allenliu.versionchecklib.v2.callback.ForceUpdateListener (no
// registry serves versionchecklib): told when the user leaves an update that must not be skipped.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
