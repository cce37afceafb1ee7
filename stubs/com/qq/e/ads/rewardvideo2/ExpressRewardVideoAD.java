// Stand-in for the GDT ad network SDK's express rewarded video (com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD),
// which no registry serves. This stand-in network has no express rewarded video to give: every
// load is answered, on the main thread, with onError.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class ExpressRewardVideoAD {
    private final String posId;
    private final ExpressRewardVideoAdListener listener;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new AdError(5004, "No fill for " + posId + "."));
            }
        });
    }

    /**
     * Shows nothing: this stand-in never has an ad loaded.
     */
    public void showAD(Activity activity) {
    }
}
