/*
 * Bridges a GDT rewarded video to the SDK's AdImpressionListener. Each load builds either an
 * express or a plain reward video for the unit, setting one of the two fields. show uses the
 * express ad when one exists and the plain one otherwise, and creates the PlayEvents that map play
 * start, end, reward, click and close to the listener inherited from AbstractShowAd. isReady is
 * read by isAdReady, and show and destory clear it.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;

import com.fn.adsdk.show.AbstractShowAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;

import java.util.Map;

/**
 * Rewarded video through GDT: loads a RewardVideoAD for the unit and passes its play events on to
 * the SDK's impression listener (RewardedVideoListener hears the network). A unit whose settings
 * mark it express ("is_express": 1) loads an ExpressRewardVideoAD instead (ExpressRewardedVideoListener).
 */
public class GDTATRewardedVideoAdapter extends AbstractShowAd {
    RewardVideoAD rewardVideoAD;
    ExpressRewardVideoAD expressRewardVideoAD;
    boolean isReady;
    PlayEvents impressionListener;

    @Override
    protected void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // String.valueOf accepts the setting as a number or a string: 1 and "1" both give "1" and
        // pick the express ad, while a missing key gives "null" and picks the plain one.
        if ("1".equals(String.valueOf(serverExtra.get("is_express")))) {
            expressRewardVideoAD = new ExpressRewardVideoAD(context, (String) serverExtra.get("unit_id"), new ExpressRewardedVideoListener(this));
            expressRewardVideoAD.loadAD();
            return;
        }
        rewardVideoAD = new RewardVideoAD(context, (String) serverExtra.get("unit_id"), new RewardedVideoListener(this));
        rewardVideoAD.loadAD();
    }

    @Override
    public void show(Activity activity) {
        impressionListener = new PlayEvents();
        // Cleared at show so the same loaded ad is not reported ready for a second show.
        isReady = false;
        // Express is checked first, so if both fields are set from earlier loads, the express ad
        // is the one shown.
        if (expressRewardVideoAD != null) {
            expressRewardVideoAD.showAD(activity);
            return;
        }
        rewardVideoAD.showAD(activity);
    }

    @Override
    public boolean isAdReady() {
        return isReady;
    }

    @Override
    public void clearImpressionListener() {
        super.clearImpressionListener();
        impressionListener = null;
    }

    @Override
    public void destory() {
        isReady = false;
        rewardVideoAD = null;
        expressRewardVideoAD = null;
    }

    @Override
    public String getNetworkName() {
        return "GDT";
    }

    @Override
    public String getNetworkSDKVersion() {
        return "";
    }

    /**
     * The network's play events, as the SDK's AdImpressionListener hears them.
     */
    final class PlayEvents {
        void onAdPlayStart() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        void onAdPlayEnd() {
            if (listener != null) {
                listener.onAdVideoComplete();
            }
        }

        void onReward() {
            if (listener != null) {
                listener.onAdRewarded();
            }
        }

        void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        void onAdClosed() {
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
