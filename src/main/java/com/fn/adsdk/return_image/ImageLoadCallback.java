/*
 * Receives one image download's outcome: on success it decodes the image to the target size,
 * caches any non-null bitmap and notifies the loader; on failure it forwards the message.
 */
package com.fn.adsdk.return_image;

import android.graphics.Bitmap;
import com.anythink.core.common.res.image.do_.ImageDownloadCallback;
import com.fn.adsdk.logging.Logger;

// Decodes and caches a downloaded image, then reports the result back to the loader.
final class ImageLoadCallback implements ImageDownloadCallback {

    final ImageLoader loader;

    /**
     * Target size handed to decodeBitmap on each successful download.
     */
    final int width;

    final int height;

    final ImageRequest request;

    ImageLoadCallback(ImageLoader imageloader, int targetWidth, int targetHeight, ImageRequest imagerequest) {
        loader = imageloader;
        width = targetWidth;
        height = targetHeight;
        request = imagerequest;
    }

    @Override
    public final void onDownloaded(ImageRequest imagerequest) {
        Logger.debug("ImageLoader", (new StringBuilder("Load Success:")).append(imagerequest.url).toString());
        Bitmap bitmap = loader.decodeBitmap(imagerequest, width, height);
        if (bitmap != null) {
            loader.cacheBitmap(imagerequest.url, bitmap);
        }
        // Runs even if decoding returned null, so success listeners may get a null bitmap; keyed
        // by the constructor's request URL.
        loader.notifySuccess(request.url, bitmap);
    }

    @Override
    public final void onDownloadFailed(ImageRequest imagerequest, String s) {
        loader.notifyFailure(imagerequest.url, s);
    }
}
