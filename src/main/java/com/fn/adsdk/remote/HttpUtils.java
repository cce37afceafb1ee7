package com.fn.adsdk.remote;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.fn.adsdk.app.ContextManager;
import com.fn.adsdk.constant.DownloadStatus;
import com.fn.adsdk.download.DownloadChunk;
import com.fn.adsdk.model.ImageRequest;
import com.fn.adsdk.network.HttpResponse;
import com.fn.adsdk.util.HexUtil;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

import java.io.Closeable;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the downloader: HTTP header reading, chunk sums, and which process and thread the
 * code runs in.
 */
public final class HttpUtils {
    private static final Pattern MAX_AGE = Pattern.compile("max-age=(\\d+)");
    private static final Pattern RANGE_TOTAL = Pattern.compile("bytes\\s+\\d+-\\d+/(\\d+)");
    private static volatile String processName;
    private static volatile String serviceProcessName;

    private HttpUtils() {
    }

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static List<DownloadChunk> copyChunks(List<DownloadChunk> chunks) {
        List<DownloadChunk> copies = new ArrayList<>();
        for (DownloadChunk chunk : chunks) {
            if (chunk != null) {
                copies.add(new DownloadChunk(chunk));
            }
        }
        return copies;
    }

    public static long sumChunkBytes(List<DownloadChunk> chunks) {
        long total = 0;
        for (DownloadChunk chunk : chunks) {
            if (chunk != null) {
                total += chunk.getContentLength();
            }
        }
        return total;
    }

    public static String getHeaderValue(HttpResponse response, String name) {
        return response == null ? null : response.getHeader(name);
    }

    /**
     * The Content-Length of the answer, -1 when it is missing or not a number.
     */
    public static long getContentLength(HttpResponse response) {
        String value = getHeaderValue(response, "Content-Length");
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A body without a known length comes as a stream. */
    public static boolean isStreamedLength(long length) {
        return length <= 0;
    }

    public static boolean isStreamedResponse(HttpResponse response) {
        return "chunked".equalsIgnoreCase(getHeaderValue(response, "Transfer-Encoding"));
    }

    public static boolean isSuccessStatus(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }

    public static boolean supportsRanges(int statusCode, String acceptRanges) {
        return statusCode == 206 || "bytes".equalsIgnoreCase(acceptRanges);
    }

    /** The total size in a Content-Range such as "bytes 0-99/1234", -1 when not given. */
    public static long parseRangeTotal(String contentRange) {
        if (TextUtils.isEmpty(contentRange)) {
            return -1;
        }
        Matcher matcher = RANGE_TOTAL.matcher(contentRange);
        return matcher.find() ? Long.parseLong(matcher.group(1)) : -1;
    }

    /** The max-age of a Cache-Control value in seconds, 0 when not given. */
    public static long parseMaxAge(String cacheControl) {
        if (TextUtils.isEmpty(cacheControl)) {
            return 0;
        }
        Matcher matcher = MAX_AGE.matcher(cacheControl);
        return matcher.find() ? Long.parseLong(matcher.group(1)) : 0;
    }

    /** Lower-case hex MD5 of the UTF-8 text, null if it cannot be made. */
    public static String hashKey(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return HexUtil.toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A finished download whose file is still at its place.
     */
    public static boolean isValidDownload(int status, String name, String savePath) {
        return status == DownloadStatus.SUCCEEDED && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(savePath)
                && new File(savePath, name).exists();
    }

    public static ImageRequest toChannel(int ordinal) {
        ImageRequest[] channels = ImageRequest.values();
        return ordinal >= 0 && ordinal < channels.length ? channels[ordinal] : null;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Notes the names of this process and of the download service's process.
     */
    public static void initContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        if (TextUtils.isEmpty(processName)) {
            processName = context.getApplicationInfo().processName;
        }
        try {
            ServiceInfo service = context.getPackageManager().getServiceInfo(new ComponentName(context, DownloadHandleService.class), 0);
            serviceProcessName = service.processName;
        } catch (Exception e) {
            // the service is not declared: downloads only run in this process
            serviceProcessName = context.getApplicationInfo().processName;
        }
    }

    private static boolean ensureNames() {
        if (processName == null) {
            Context context = ContextManager.getInstance().getContext();
            if (context == null) {
                return false;
            }
            initContext(context);
        }
        return true;
    }

    public static boolean isMainProcess() {
        Context context = ContextManager.getInstance().getContext();
        return !ensureNames() || context == null || processName.equals(context.getApplicationInfo().processName);
    }

    /** Running in the download service's own process, when it has one. */
    public static boolean isDownloaderProcess() {
        return isDualHandlerEnabled() && processName.equals(serviceProcessName);
    }

    /** The download service is declared to run in a process of its own. */
    public static boolean isDualHandlerEnabled() {
        Context context = ContextManager.getInstance().getContext();
        return ensureNames() && context != null && serviceProcessName != null
                && !serviceProcessName.equals(context.getApplicationInfo().processName);
    }
}
