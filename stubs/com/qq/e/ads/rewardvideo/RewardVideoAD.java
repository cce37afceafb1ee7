// Stand-in for the GDT ad network SDK's rewarded video ad (com.qq.e.ads.rewardvideo.RewardVideoAD),
// which no registry serves. It "loads" at once (onADLoad, onVideoCached, posted to the main
// thread); showAD opens AdScreenActivity, a plain ad screen: the screen's opening reports onADShow,
// a tap on it onADClick, and its close button, in order, onVideoComplete, onReward, onADClose.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.AdScreenActivity;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Every load succeeds here; the SDK's loads can also end in onError, such as on no
                // fill.
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD(Activity activity) {
        if (!loaded) {
            listener.onError(new AdError(5002, "Ad of " + posId + " is not loaded."));
            return;
        }
        loaded = false;
        AdScreenActivity.open(activity, new AdScreenActivity.Ad() {
            @Override
            public void onScreenShown() {
                listener.onADShow();
            }

            @Override
            public void onScreenClicked() {
                listener.onADClick();
            }

            /**
             * The ad screen was closed: the video counts as played to the end.
             */
            @Override
            public void onScreenClosed() {
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                reward.put("pos_id", posId);
                listener.onReward(reward);
                listener.onADClose();
            }
        });
    }
}
