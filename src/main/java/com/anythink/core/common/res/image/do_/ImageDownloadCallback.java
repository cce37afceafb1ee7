package com.anythink.core.common.res.image.do_;

import com.fn.adsdk.return_image.ImageRequest;

/**
 * Told how an image download went: done (the request holds the image's bytes), or failed with a
 * message.
 */
public interface ImageDownloadCallback {
    void onDownloaded(ImageRequest request);

    /**
     * The message tells why; the request holds no image to rely on.
     */
    void onDownloadFailed(ImageRequest request, String message);
}
