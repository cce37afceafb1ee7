// Stand-in for the GDT ad network SDK's rewarded video listener
// (com.qq.e.ads.rewardvideo.RewardVideoADListener), which no registry serves: the callbacks the
// stand-in RewardVideoAD makes.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADClick();

    void onVideoComplete();

    void onReward(Map<String, Object> map);

    void onADClose();

    void onError(AdError adError);
}
