/*
 * Writes messages to Android logcat when their priority passes a shared static threshold, and also
 * passes each message to an optional LogSink whenever one is set, whatever the threshold. Tags go
 * through buildTag before reaching logcat or the sink, so an empty tag falls back to a fixed
 * default. Null messages are dropped before either output.
 */
package com.fn.adsdk.logging;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
    public static abstract class LogSink {
        public abstract void verbose(String tag, String msg);

        public abstract void error(String tag, String msg, Throwable t);

        public abstract void info(String tag, String msg);

        public abstract void debug(String tag, String msg);

        public abstract void warn(String tag, String msg);

        public abstract void error(String tag, String msg);

    }

    /**
     * Gets every non-null message regardless of level; while it is null, forwarding is skipped.
     */
    private static LogSink sink;
    /**
     * Lowest Android priority sent to logcat; with the default INFO, debug calls (DEBUG is below
     * INFO) skip logcat but still reach the sink.
     */
    private static int level = Log.INFO;


    /**
     * Takes an android.util.Log priority constant and applies to every later call.
     */
    public static void setLevel(int level_) {
        level = level_;
    }

    public static void debug(String message) {
        debug(LOG_TAG, message);
    }

    public static void verbose(String tag, String message) {
        if (null == message) {
            return;
        }

        if (level <= Log.VERBOSE) {
            Log.v(tag, message);
        }

        if (null != sink) {
            sink.verbose(Logger.buildTag(tag), message);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        // Returns only when both are null, so an exception with no message is still recorded.
        if (null == message && null == throwable) {
            return;
        }

        if (level <= Log.ERROR) {
            Log.e(Logger.buildTag(tag), message, throwable);
        }

        if (null != sink) {
            sink.error(Logger.buildTag(tag), message, throwable);
        }
    }

    public static boolean isDebugEnabled() {
        return level <= Log.DEBUG;
    }


    public static void info(String tag, String message) {
        if (null == message) {
            return;
        }

        if (level <= Log.INFO) {
            Log.i(Logger.buildTag(tag), message);
        }

        if (null != sink) {
            sink.info(Logger.buildTag(tag), message);
        }
    }

    /**
     * For example "Net" becomes "Downloader-Net"; a null or empty tag gives the default tag.
     */
    public static String buildTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            return "Downloader-" + tag;
        }

        return LOG_TAG;
    }

    public static void debug(String tag, String message) {
        if (null == message) {
            return;
        }

        if (level <= Log.DEBUG) {
            Log.d(Logger.buildTag(tag), message);
        }

        if (null != sink) {
            sink.debug(Logger.buildTag(tag), message);
        }
    }

    public static void warn(String tag, String message) {
        if (null == message) {
            return;
        }
        if (level <= Log.WARN) {
            Log.w(Logger.buildTag(tag), message);
        }

        if (null != sink) {
            sink.warn(Logger.buildTag(tag), message);
        }
    }

    public static void error(String tag, String message) {
        if (null == message) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(Logger.buildTag(tag), message);
        }

        if (null != sink) {
            sink.error(Logger.buildTag(tag), message);
        }
    }

    private static final String LOG_TAG = "DownloaderLogger";
}
