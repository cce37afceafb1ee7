package com.ixvovia.http.response;

/**
 * Envelope of every backend answer: {"code": int, "message": String, "data": T}. Only code 200 is
 * a success.
 */
public class CommonResponse<T> {

    public int code;
    public String message;
    public T data;

    /**
     * Looks at code alone. Message and data are not checked, so an ok answer can still carry empty
     * data.
     */
    public boolean isOk() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
