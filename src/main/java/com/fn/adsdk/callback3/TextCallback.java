package com.fn.adsdk.callback3;

/**
 * Callback that receives a single string value.
 */
public interface TextCallback {
    /**
     * Called with one string value; nothing in this interface defines whether it may be null.
     */
    void onText(String text);
}
