// Stand-in for the anythink native API's load listener (com.anythink.nativead.api), an ad
// network's SDK that no registry serves; members as the callers in this project use them.
package com.anythink.nativead.api;

import com.fn.adsdk.floating.AdError2;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError2 adError);
}
