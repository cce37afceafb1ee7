/*
 * A single process-wide holder, created eagerly. Its context is volatile, so a value set on one
 * thread is seen by getContext on others; it is null until setContext runs.
 */
package com.fn.adsdk.app;

import android.content.Context;

/**
 * Holds the application context the downloader was started with.
 */
public class ContextManager {
    private static final ContextManager INSTANCE = new ContextManager();
    private volatile Context context;

    public static ContextManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
