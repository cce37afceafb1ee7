/*
 * Tells whether a given Intent can be handled, as a boolean.
 */
package com.fn.adsdk.download.aidl;

import android.content.Intent;

public interface IntentHandler {
    boolean canHandle(Intent intent);
}
