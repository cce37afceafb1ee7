/*
 * Passes video start and completion from an express native ad to GDTATNativeExpressAd2's notify
 * methods. Cache, error, pause and resume events are ignored.
 */
package com.anythink.network.gdt;

import com.qq.e.ads.nativ.express2.MediaEventListener;

final class VideoEventListener implements MediaEventListener {
    final GDTATNativeExpressAd2 nativeAd;

    VideoEventListener(GDTATNativeExpressAd2 nativeAd) {
        this.nativeAd = nativeAd;
    }

    public final void onVideoCache() {
    }

    public final void onVideoComplete() {
        this.nativeAd.notifyAdVideoEnd();
    }

    public final void onVideoError() {
    }

    public final void onVideoPause() {
    }

    public final void onVideoResume() {
    }

    public final void onVideoStart() {
        this.nativeAd.notifyAdVideoStart();
    }
}
