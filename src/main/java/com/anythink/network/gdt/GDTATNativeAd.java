package com.anythink.network.gdt;

import android.content.Context;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * One GDT native ad: the network's material, and how its video plays.
 */
public class GDTATNativeAd extends CustomNativeAd {
    final NativeUnifiedADData adData;
    final boolean videoMuted;
    final boolean videoAutoPlay;
    final int videoDuration;

    public GDTATNativeAd(Context context, NativeUnifiedADData adData, boolean videoMuted, boolean videoAutoPlay, int videoDuration) {
        this.adData = adData;
        this.videoMuted = videoMuted;
        this.videoAutoPlay = videoAutoPlay;
        this.videoDuration = videoDuration;
        setTitle(adData.getTitle());
        setDescriptionText(adData.getDesc());
        setIconImageUrl(adData.getIconUrl());
        setMainImageUrl(adData.getImgUrl());
    }
}
