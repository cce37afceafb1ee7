// Stand-in for the GDT ad network SDK's banner view (com.qq.e.ads.banner2.UnifiedBannerView), which
// no registry serves. This stand-in network has no banner to give: every load is answered, on the
// main thread, with onNoAD, and the view stays empty.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Context context, String posId, UnifiedBannerADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(5004, "No fill for " + posId + "."));
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
