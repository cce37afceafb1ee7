// Stand-in for the GDT ad network SDK's native ad event listener, which no registry serves: what the
// stand-in NativeUnifiedADData reports of the views it is bound to (the plain ad's exposure, clicks
// and close).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.PlainAd;

public interface NativeADEventListener extends PlainAd.Events {
}
