package com.anythink.network.gdt;

import android.content.Context;

import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.util.Map;

/**
 * Native ads through GDT: loads the unit's native ads with NativeUnifiedAD (NativeUnifiedListener
 * hears the network and hands them over as GDTATNativeAds, with the unit's video settings).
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
        if (serverExtra.containsKey("video_muted")) {
            videoMuted = "1".equals(String.valueOf(serverExtra.get("video_muted")));
        }
        if (serverExtra.containsKey("video_autoplay")) {
            videoAutoPlay = "1".equals(String.valueOf(serverExtra.get("video_autoplay")));
        }
        if (serverExtra.containsKey("video_duration")) {
            videoDuration = Integer.parseInt(String.valueOf(serverExtra.get("video_duration")));
        }
        nativeUnifiedAD = new NativeUnifiedAD(context, (String) serverExtra.get("unit_id"), new NativeUnifiedListener(this, context));
        nativeUnifiedAD.loadData(1);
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
