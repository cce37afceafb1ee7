package com.fn.adsdk.download.aidl;

/**
 * Asked before a download starts: true intercepts the task, which then ends with the INTERCEPTED
 * status instead of downloading.
 */
public interface ReadyCheck {

	boolean shouldIntercept();
}
