// Stand-in for the anythink native API's close-button listener (com.anythink.nativead.api), an ad
// network's SDK that no registry serves; members as the callers in this project use them.
package com.anythink.nativead.api;

import com.fn.adsdk.floating.AdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view, AdInfo adInfo);
}
