package com.ixvovia.http.exception;

/**
 * A backend answer whose code is not a success, carrying the server's code and message.
 */
public class ApiException extends Exception {

    /**
     * The server's answer code as given, kept so callers can branch on it.
     */
    private int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
