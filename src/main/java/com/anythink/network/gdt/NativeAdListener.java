/*
 * Contract for reporting a native load as an error or as loaded ads.
 */
package com.anythink.network.gdt;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

interface NativeAdListener {
    void notifyError(String errorCode, String errorMsg);

    void notifyLoaded(CustomNativeAd... ads);
}
