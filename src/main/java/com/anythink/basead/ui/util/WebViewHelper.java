/*
 * Applies the user's cookie consent, read from PrivacySettings on each call, to the process-wide
 * WebView cookie store. It also provides WebView helpers: a chrome client that answers every
 * JavaScript dialog without showing it, and a pause routine that can first drop the current page.
 */
package com.anythink.basead.ui.util;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.core.PrivacySettings;

public final class WebViewHelper {
    /**
     * When cookies are allowed, only acceptance is switched on, for normal and file-scheme cookies
     * alike, and nothing stored is touched. Otherwise acceptance is switched off and stored
     * cookies are deleted, using the callback-based removals plus flush on API 21 and above and
     * the older synchronous removals below that.
     */
    private static void syncCookies() {
        CookieManager instance = CookieManager.getInstance();
        if (PrivacySettings.getInstance(ConfigManager.getInstance().getContext()).isCookieAllowed()) {
            instance.setAcceptCookie(true);
            CookieManager.setAcceptFileSchemeCookies(true);
            return;
        }
        instance.setAcceptCookie(false);
        CookieManager.setAcceptFileSchemeCookies(false);
        if (Build.VERSION.SDK_INT >= 21) {
            instance.removeSessionCookies(null);
            instance.removeAllCookies(null);
            instance.flush();
            return;
        }
        instance.removeSessionCookie();
        instance.removeAllCookie();
    }

    /**
     * Replaces any existing chrome client on the view. Each handler confirms the dialog and
     * returns true to mark it as handled, so no dialog appears and the page continues as if OK
     * were pressed; a prompt is confirmed without supplying a string.
     */
    public static void autoConfirmJsDialogs(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                jsResult.confirm();
                return true;
            }

            public final boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
                jsResult.confirm();
                return true;
            }

            public final boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                jsResult.confirm();
                return true;
            }

            public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
                jsPromptResult.confirm();
                return true;
            }
        });
    }

    /**
     * With clear set, the current load is stopped and an empty URL is requested before onPause
     * suspends the view; without it, only onPause runs.
     */
    private static void pauseWebView(WebView webView, boolean clear) {
        if (clear) {
            webView.stopLoading();
            webView.loadUrl("");
        }
        webView.onPause();
    }

    /**
     * Third-party cookie acceptance is set per WebView and exists only from API 21, so older
     * versions are left unchanged. Consent is read through the WebView's own context.
     */
    private static void syncThirdPartyCookies(WebView webView) {
        CookieManager instance = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            instance.setAcceptThirdPartyCookies(webView, PrivacySettings.getInstance(webView.getContext()).isCookieAllowed());
        }
    }
}
