/*
 * Download error that adds a subcode beside the main code and message.
 */
package com.fn.adsdk.error;

public class CodedError extends DownloadError {
    private final int subCode;

    public CodedError(int code, int subCode, String msg) {
        super(code, msg);
        this.subCode = subCode;
    }

    public int getSubCode() {
        return this.subCode;
    }
}
