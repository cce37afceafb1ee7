/*
 * Builds a Uri from a name and a value string.
 */
package com.fn.adsdk.download.aidl;

import android.net.Uri;

public interface UriBuilder {
    Uri buildUri(String name, String value);
}
