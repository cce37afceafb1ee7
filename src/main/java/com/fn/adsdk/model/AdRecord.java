/*
 * Holds a snapshot of download metadata copied from a DownloadInfo, and compares snapshots by
 * timestamp, code, expiry and token.
 */
package com.fn.adsdk.model;

import android.text.TextUtils;

import java.util.Arrays;

import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.error.DownloadError;

public class AdRecord {

    public String token;
    public long timestamp = -1;
    public int code = -1;
    public long expiry = -1;
    public long duration = -1;

    public void update(DownloadInfo info) {
        if (info == null) {
            return;
        }
        timestamp = info.getTimestamp();
        code = info.getCode();
        duration = info.getDuration();
        expiry = info.getExpiry();
        token = info.getLastModified();

        DownloadError error = info.getError();
        if (error != null) {
            error.report();
        }

        // All fields are read and any error is reported before reset() is called on info.
        info.reset();
    }

    @Override
    public boolean equals(Object o) {
        // Anything that is not an AdRecord falls back to identity comparison.
        if (!(o instanceof AdRecord) || (o == null)) {
            return super.equals(o);
        }

        AdRecord ad = (AdRecord) o;

        boolean isStampEqual = timestamp == ad.timestamp;
        boolean isCodeEqual = code == ad.code;
        boolean isExpiryEqual = expiry == ad.expiry;
        // A null token and an empty token count as equal; duration is not part of the comparison.
        boolean isTokenEqual = (TextUtils.isEmpty(token) && TextUtils.isEmpty(ad.token))
                || (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(ad.token) && token.equals(ad.token));

        return isStampEqual && isCodeEqual && isExpiryEqual && isTokenEqual;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares.
        return Arrays.hashCode(new Object[]{timestamp, code, expiry, token});
    }
}
