// Stand-in for the GDT ad network SDK's express rewarded video listener
// (com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener), which no registry serves; members as
// the SDK's GDT express rewarded video listener implements them.
package com.qq.e.ads.rewardvideo2;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface ExpressRewardVideoAdListener {
    void onAdLoaded();

    void onVideoCached();

    void onShow();

    void onExpose();

    void onReward();

    void onReward(Map<String, Object> map);

    void onClick();

    void onVideoComplete();

    void onClose();

    void onError(AdError error);
}
