package com.ixvovia.http.response;

/**
 * Envelope of an image upload answer, same keys and success code as CommonResponse.
 */
public class UploadImgResponse<T> {

    public int code;
    public String message;
    public T data;

    /**
     * Same rule as CommonResponse.isOk: code 200 alone counts as success.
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
