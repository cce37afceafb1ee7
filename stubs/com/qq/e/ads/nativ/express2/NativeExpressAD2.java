// Stand-in for the GDT ad network SDK's express (draw video) ad loader
// (com.qq.e.ads.nativ.express2.NativeExpressAD2), which no registry serves. A load is answered at
// once, posted to the main thread, with the number of plain ads asked, each of the size asked
// (NativeExpressADData2).
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD2 {
    private final Context context;
    private final String posId;
    private final AdLoadListener listener;
    private int width;
    private int height;

    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> ads);

        void onNoAD(AdError error);
    }

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The size of the ads' views, in pixels.
     */
    public void setAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void loadAd(final int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Every load fills here; the SDK can answer with onNoAD, which this never calls.
                List<NativeExpressADData2> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(new NativeExpressADData2(context, posId, width, height));
                }
                listener.onLoadSuccess(ads);
            }
        });
    }
}
