package com.anythink.network.gdt;

import android.content.Context;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

/**
 * Native ads through GDT: loads the unit's native ads with NativeUnifiedAD (NativeUnifiedListener
 * hears the network and hands them over as GDTATNativeAds, with the unit's video settings). A load
 * that the caller gives a size ("key_width" and "key_height" in pixels, as a draw ad does) gets
 * express ads of that size instead, which the network renders itself (GDTATNativeExpressAd2).
 */
public class GDTATAdapter extends CustomNativeAdapter {
    /**
     * The unit's video settings ("video_muted", "video_autoplay": 1 for on; "video_duration": the
     * longest video in seconds, -1 for any): muted and playing by itself unless the unit says no.
     */
    boolean videoMuted = true;
    boolean videoAutoPlay = true;
    int videoDuration = -1;
    NativeUnifiedAD nativeUnifiedAD;

    @Override
    protected void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // A key that is present with a null value reads as "null", so the setting turns off.
        if (serverExtra.containsKey("video_muted")) {
            videoMuted = "1".equals(String.valueOf(serverExtra.get("video_muted")));
        }
        if (serverExtra.containsKey("video_autoplay")) {
            videoAutoPlay = "1".equals(String.valueOf(serverExtra.get("video_autoplay")));
        }
        if (serverExtra.containsKey("video_duration")) {
            // The value must parse as an integer, else NumberFormatException ends the load.
            videoDuration = Integer.parseInt(String.valueOf(serverExtra.get("video_duration")));
        }
        // Both sizes must be present and Integer values; either alone loads native ads as usual.
        if (localExtra.containsKey("key_width") && localExtra.containsKey("key_height")) {
            loadExpressAd(context, (String) serverExtra.get("unit_id"), (Integer) localExtra.get("key_width"), (Integer) localExtra.get("key_height"));
            return;
        }
        nativeUnifiedAD = new NativeUnifiedAD(context, (String) serverExtra.get("unit_id"), new NativeUnifiedListener(this, context));
        // Asks the network for one ad.
        nativeUnifiedAD.loadData(1);
    }

    private void loadExpressAd(Context context, String unitId, int width, int height) {
        NativeExpressAD2 expressAD = new NativeExpressAD2(context, unitId, new NativeExpressAD2.AdLoadListener() {
            @Override
            public void onLoadSuccess(List<NativeExpressADData2> list) {
                // One GDTATNativeExpressAd2 per ad the network gives, in its order; an empty list
                // hands over an empty array.
                CustomNativeAd[] ads = new CustomNativeAd[list.size()];
                for (int i = 0; i < ads.length; i++) {
                    ads[i] = new GDTATNativeExpressAd2(list.get(i));
                }
                // A load that no one awaits any longer is dropped.
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded(ads);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (mLoadListener != null) {
                    // The network's numeric code goes on as text.
                    mLoadListener.onAdLoadError(adError.getErrorCode() + "", adError.getErrorMsg());
                }
            }
        });
        // The size must be set before loadAd.
        expressAD.setAdSize(width, height);
        expressAD.loadAd(1);
    }

    /**
     * The loaded native ads wait in the SDK's cache and are shown on their own; the adapter itself
     * is never shown.
     */
    @Override
    public boolean isAdReady() {
        return false;
    }

    @Override
    public void destory() {
        // Drops the loader; ads already handed over keep working.
        nativeUnifiedAD = null;
    }

    @Override
    public String getNetworkName() {
        return "GDT";
    }

    @Override
    public String getNetworkSDKVersion() {
        return "";
    }
}
