// Stand-in for the GDT ad network SDK's express (draw video) ad
// (com.qq.e.ads.nativ.express2.NativeExpressADData2), which no registry serves: one plain ad that the
// network renders itself, its PlainAd view at the size asked. Once the view is on a window the ad is
// exposed and its "video" (the still image) plays for VIDEO_MS unless it is closed first; taps and the close mark are reported
// to the AdEventListener, the video's start and end to the MediaEventListener.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.view.View;

import com.qq.e.comm.util.PlainAd;

public class NativeExpressADData2 {
    public static final long VIDEO_MS = 5000;

    private final Context context;
    private final String posId;
    private final int width;
    private final int height;
    private AdEventListener adListener;
    private MediaEventListener mediaListener;
    private View adView;
    private final Runnable videoEnd = new Runnable() {
        @Override
        public void run() {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
        }
    };

    public interface AdEventListener {
        void onExposed();

        void onClick();

        void onAdClosed();
    }

    NativeExpressADData2(Context context, String posId, int width, int height) {
        this.context = context;
        this.posId = posId;
        this.width = width;
        this.height = height;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.adListener = listener;
    }

    public void setMediaListener(MediaEventListener listener) {
        this.mediaListener = listener;
    }

    public void render() {
        // Renders at once, so getAdView is set on return; the SDK renders later and reports it
        // through onRenderSuccess or onRenderFail.
        adView = PlainAd.view(context, posId, width, height, new PlainAd.Events() {
            @Override
            public void onExposed() {
                if (adListener != null) {
                    adListener.onExposed();
                }
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                }
                adView.postDelayed(videoEnd, VIDEO_MS);
            }

            @Override
            public void onClicked() {
                if (adListener != null) {
                    adListener.onClick();
                }
            }

            @Override
            public void onClosed() {
                adView.removeCallbacks(videoEnd);
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }

    /**
     * The rendered ad; null before render.
     */
    public View getAdView() {
        return adView;
    }

    public void destroy() {
        adListener = null;
        mediaListener = null;
    }
}
