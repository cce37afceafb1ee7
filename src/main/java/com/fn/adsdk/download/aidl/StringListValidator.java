package com.fn.adsdk.download.aidl;

/**
 * Asked when the server refuses a download: true when it takes the case and will answer through
 * the callback.
 */
public interface StringListValidator {

    boolean validate(StringListCallback callback);
}
