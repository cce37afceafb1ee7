/*
 * Hosts a full-size WebView for a policy URL and tracks its load in two flags. The WebViewClient
 * set in the constructor clears both flags when a page finishes or fails. A failure also brings up
 * a centered reload button, whose clicks go to ReloadClickListener with this view. loadPolicy
 * hides that button again and starts a fresh load.
 */
package com.anythink.core.activity.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Shows a privacy policy page; when the page fails to load, a reload button offers to load it
 * again.
 */
public class PrivacyPolicyView extends FrameLayout {
    static final String TAG = "PrivacyPolicyView";
    WebView webView;
    /**
     * Set by loadPolicy and onPageStarted, and cleared by onPageFinished and onReceivedError, so
     * it is true only between a load's start and its end or failure.
     */
    boolean isLoading;
    /**
     * True while the load under way was asked for by the reload button.
     */
    boolean isReload;
    String policyUrl;
    private final Button reloadButton;

    public PrivacyPolicyView(Context context) {
        super(context);
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isLoading = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                isLoading = false;
                isReload = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isLoading = false;
                isReload = false;
                reloadButton.setVisibility(View.VISIBLE);
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        reloadButton = new Button(context);
        reloadButton.setText("重新加载");
        reloadButton.setVisibility(View.GONE);
        reloadButton.setOnClickListener(new ReloadClickListener(this));
        addView(reloadButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public void loadPolicy(String url) {
        policyUrl = url;
        // Hides a button left over from an earlier failure before the new load starts.
        reloadButton.setVisibility(View.GONE);
        isLoading = true;
        webView.loadUrl(url);
    }
}
