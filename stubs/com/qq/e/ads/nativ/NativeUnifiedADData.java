// Stand-in for the GDT ad network SDK's native ad material (com.qq.e.ads.nativ.NativeUnifiedADData),
// which no registry serves; members as the SDK's GDT native ad reads them.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();
}
