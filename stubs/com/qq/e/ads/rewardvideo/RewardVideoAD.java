// Stand-in for the GDT ad network SDK's rewarded video ad (com.qq.e.ads.rewardvideo.RewardVideoAD),
// which no registry serves. It "loads" at once (onADLoad, onVideoCached, posted to the main
// thread); showAD opens RewardVideoAdActivity, a plain ad screen, and when that screen's close
// button is pressed the ad reports, in order: onADShow, onVideoComplete, onReward, onADClose.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    static final String EXTRA_AD_ID = "reward_video_ad_id";
    /**
     * Ads on screen, by the id their screen carries.
     */
    static final Map<Integer, RewardVideoAD> SHOWING = new HashMap<>();
    private static int nextId;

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
        int id = ++nextId;
        SHOWING.put(id, this);
        activity.startActivity(new Intent(activity, RewardVideoAdActivity.class).putExtra(EXTRA_AD_ID, id));
    }

    /**
     * The ad screen was closed: the video counts as played to the end.
     */
    void onScreenClosed() {
        listener.onADShow();
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put("pos_id", posId);
        listener.onReward(reward);
        listener.onADClose();
    }
}
