// Stand-in for the GDT ad network SDK's banner view (com.qq.e.ads.banner2.UnifiedBannerView), which
// no registry serves. A load is answered at once (onADReceive, posted to the main thread) and the
// view then shows a plain banner (PlainAd) filling the size its parent gives it: exposure, a tap and
// its close mark are reported as onADExposure, onADClicked and onADClosed.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.PlainAd;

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
                if (listener == null) {
                    return;
                }
                // Every load fills here; the SDK's banner can answer a load with onNoAD instead.
                addView(PlainAd.view(getContext(), posId, 0, 0, new PlainAd.Events() {
                    @Override
                    public void onExposed() {
                        if (listener != null) {
                            listener.onADExposure();
                        }
                    }

                    @Override
                    public void onClicked() {
                        if (listener != null) {
                            listener.onADClicked();
                        }
                    }

                    @Override
                    public void onClosed() {
                        if (listener != null) {
                            listener.onADClosed();
                        }
                    }
                }));
                listener.onADReceive();
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
