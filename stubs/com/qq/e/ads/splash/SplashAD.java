// Stand-in for the GDT ad network SDK's splash ad (com.qq.e.ads.splash.SplashAD), which no registry
// serves. It "fetches" at once (onADLoaded, posted to the main thread); showAd puts a plain view with
// the word "广告" into the container (onADExposure), which a tap clicks (onADClicked) and which
// leaves the container after SHOW_TIME on the main looper (onADDismissed).
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAD {
    /**
     * How long a shown splash stays, in ms.
     */
    public static final long SHOW_TIME = 5000;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param fetchDelay how long the fetch may take, in ms
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        // fetchDelay, context and posId go unused here; the SDK's splash gives up with onNoAD when
        // fetching outlasts fetchDelay.
        this.listener = listener;
    }

    public void fetchAdOnly() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
            }
        });
    }

    public void showAd(final ViewGroup container) {
        final TextView view = new TextView(container.getContext());
        view.setText("广告");
        view.setTextSize(32);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADExposure();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(view);
                listener.onADDismissed();
            }
        }, SHOW_TIME);
    }
}
