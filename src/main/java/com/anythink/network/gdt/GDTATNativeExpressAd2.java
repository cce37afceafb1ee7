package com.anythink.network.gdt;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/**
 * One GDT express native ad: the network renders it itself; its video start and end reach the
 * ad's listener through VideoEventListener.
 */
public class GDTATNativeExpressAd2 extends CustomNativeAd {
    @Override
    public boolean isNativeExpress() {
        return true;
    }
}
