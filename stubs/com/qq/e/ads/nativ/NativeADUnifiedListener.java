// Stand-in for the GDT ad network SDK's native ad listener (com.qq.e.ads.nativ.NativeADUnifiedListener),
// which no registry serves; members as the SDK's GDT native listener implements them.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
