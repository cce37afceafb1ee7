/*
 * Contract that maps a download id, URL and MIME type to a Uri.
 */
package com.ss.android.socialbase.appdownloader;

import android.net.Uri;

public interface UriResolver {

    Uri resolveUri(int downloadId, String url, String mimeType);
}
