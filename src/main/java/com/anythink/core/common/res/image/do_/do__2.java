package com.anythink.core.common.res.image.do_;

import com.fn.adsdk.return_image.ImageRequest;

/**
 * Told how an image download went: done (the request holds the image's bytes), or failed with a
 * message.
 */
public interface do__2 {
    void do__3(ImageRequest request);

    void do__4(ImageRequest request, String message);
}
