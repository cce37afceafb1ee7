/*
 * Turns a Throwable from a network call into a numeric code and a user-facing message, both kept
 * in public static fields. Callers first invoke handleException, whose boolean says whether the
 * error was recognized, and then read the getters. Each call overwrites the values left by the
 * previous one, so the read must follow its own call.
 */
package com.ixvovia.http;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.ixvovia.utils.NetworkUtils;
import com.ixvovia.utils.Utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class RxException {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static Context mContext;

    public static int exceptionInt = -1;
    public static String exceptionStr = "";


    public static int getExceptionInt() {
        return exceptionInt;
    }

    public static String getExceptionStr() {
        return exceptionStr;
    }

    /**
     * Tests the error's type in a fixed chain and returns true for each recognized kind; any other
     * Throwable returns false with the defaults in place.
     */
    public static boolean handleException(Throwable e) {
        // Resets both fields first, so an unrecognized error never reports the previous call's
        // code or message.
        exceptionInt = -1;
        exceptionStr = "";

        mContext = Utils.getApplication();

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Every status code, listed or not, reaches the shared default, so 404 and 503 alike
            // give "Network error" with exceptionInt left at -1.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    exceptionStr = "Network error";
                    return true;
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            exceptionInt = -1003;
            exceptionStr = "Parse error";
            return true;
        } else if (e instanceof ConnectException) {
            // A refused connection is split by current connectivity: offline gives -1002, and
            // online gives -1003 with a failure message.
            if (!NetworkUtils.isConnected()) {
                exceptionInt = -1002;
                exceptionStr = "The current network is not available, please check the network";
            } else {
                exceptionInt = -1003;
                exceptionStr = "The connection fails";
            }
            return true;
        } else if (e instanceof SSLHandshakeException) {
            // Returns true while exceptionInt stays at its reset value of -1, like the HTTP
            // branch.
            exceptionStr = "Certificate authentication failure";
            return true;
        } else if (e instanceof ConnectTimeoutException) {
            exceptionInt = -1003;
            exceptionStr = "Connection timeout";
            return true;
        } else if (e instanceof SocketTimeoutException) {
            exceptionInt = -1003;
            exceptionStr = "Connection timeout";
            return true;
        } else if (e instanceof NumberFormatException) {
            exceptionInt = -1003;
            exceptionStr = "Analytic type exception";
            return true;
        } else {
            return false;
        }
    }
}
