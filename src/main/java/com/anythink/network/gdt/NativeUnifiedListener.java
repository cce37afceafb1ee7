/*
 * Wraps each unified native ad data item in a GDTATNativeAd and reports them as one batch to the
 * adapter's load listener, or passes on the error when no ad came back. The adapter's muted,
 * autoplay and duration settings are read when the callback arrives and applied to every ad in the
 * batch.
 */
package com.anythink.network.gdt;

import android.content.Context;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

final class NativeUnifiedListener implements NativeADUnifiedListener {
    final GDTATAdapter adapter;
    final Context context;

    NativeUnifiedListener(GDTATAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    public final void onADLoaded(List<NativeUnifiedADData> list) {
        ArrayList arrayList = new ArrayList();
        // A null or empty list is reported as a load error with an empty code, so a successful
        // report never carries zero ads; without a listener, the call simply returns.
        if (list == null || list.size() <= 0) {
            if (this.adapter.mLoadListener != null) {
                this.adapter.mLoadListener.onAdLoadError("", "Ad list is empty");
                return;
            }
            return;
        }
        for (NativeUnifiedADData data : list) {
            arrayList.add(new GDTATNativeAd(this.context, data, this.adapter.videoMuted, this.adapter.videoAutoPlay, this.adapter.videoDuration));
        }
        // Ad order is kept, so three data items produce a three-element array in the same
        // sequence.
        CustomNativeAd[] ads = (CustomNativeAd[]) arrayList.toArray(new CustomNativeAd[arrayList.size()]);
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdCacheLoaded(ads);
        }
    }

    public final void onNoAD(AdError adError) {
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdLoadError(adError.getErrorCode() + "", adError.getErrorMsg());
        }
    }
}
