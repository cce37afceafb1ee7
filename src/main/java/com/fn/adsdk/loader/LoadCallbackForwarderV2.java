package com.fn.adsdk.loader;

import com.fn.adsdk.listener.AdLoadListener;

/**
 * The same hand-over for a load through the direct factory path.
 */
final class LoadCallbackForwarderV2 extends LoadCallbackForwarder {
    LoadCallbackForwarderV2(ImageLoader owner, AdLoadListener listener) {
        super(owner, listener);
    }
}
