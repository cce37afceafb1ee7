/*
 * Factory that builds a fresh ResultCode from a status and message on every call.
 */
package com.fn.adsdk.feedback;

public final class ResultCodes {
    public static ResultCode of(String status, String message) {
        return new ResultCode(status, message);
    }
}
