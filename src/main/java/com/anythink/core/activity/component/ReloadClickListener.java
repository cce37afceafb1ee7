/*
 * Click handler that reloads the privacy policy view's policy URL, marking the load as a reload.
 * It acts only when a WebView exists and no load is already running; any error thrown is
 * swallowed.
 */
package com.anythink.core.activity.component;

import android.util.Log;
import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final PrivacyPolicyView policyView;

    ReloadClickListener(PrivacyPolicyView privacyPolicyView) {
        this.policyView = privacyPolicyView;
    }

    public final void onClick(View view) {
        try {
            if (this.policyView.webView != null && !this.policyView.isLoading) {
                this.policyView.isReload = true;
                Log.d(PrivacyPolicyView.TAG, "reload.......");
                this.policyView.loadPolicy(this.policyView.policyUrl);
            }
        } catch (Throwable th) {
        }
    }
}
