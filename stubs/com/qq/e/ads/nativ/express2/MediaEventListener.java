// Stand-in for the GDT ad network SDK's express ad video listener
// (com.qq.e.ads.nativ.express2.MediaEventListener), which no registry serves; members as the SDK's
// GDT video listener implements them.
package com.qq.e.ads.nativ.express2;

public interface MediaEventListener {
    void onVideoCache();

    void onVideoComplete();

    void onVideoError();

    void onVideoPause();

    void onVideoResume();

    void onVideoStart();
}
