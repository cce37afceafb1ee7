package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;

/**
 * Derives an int id from a url and a save path; either being empty yields 0.
 */
public class DownloadIdGenerator implements com.ss.android.socialbase.downloader.downloader.IdGenerator {

    @Override
    public int generateId(String url, String savePath) {

        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath))
            return 0;


        // Both parts go into the hash joined by an underscore, so a different url or save path
        // gives a different input string.
        String md5sum = com.fn.adsdk.remote.HttpUtils.hashKey(String.format("%s_%s", url, savePath));

        if(TextUtils.isEmpty(md5sum))
            return 0;

        // The id is the String hash of the digest text. Different inputs can still collide, and a
        // hash of 0 looks the same as the empty-input result.
        return md5sum.hashCode();
    }
}
