// Stand-in for zzhoujay's com.zzhoujay.richtext.RichText (no registry serves it). The app never
// renders rich text with it; it only sets up the cache directory and releases it again.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public class RichText {

    private static File cacheDir;

    /**
     * Makes the cache directory "richText" under the app's cache directory.
     */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        dir.mkdirs();
        cacheDir = dir;
    }

    /**
     * Lets go of what initCacheDir set up (the files stay on disk for next time).
     */
    public static void recycle() {
        cacheDir = null;
    }
}
