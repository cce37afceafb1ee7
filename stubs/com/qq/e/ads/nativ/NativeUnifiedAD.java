// Stand-in for the GDT ad network SDK's native ad loader (com.qq.e.ads.nativ.NativeUnifiedAD), which
// no registry serves. This stand-in network has no native ad to give: every load is answered, on
// the main thread, with onNoAD.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "No fill for " + posId + "."));
            }
        });
    }
}
