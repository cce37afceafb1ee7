/*
 * Last step of a show: applies the ShowTask's scenario to the ad, then shows the ad in the
 * ShowTask's activity. A fresh RewardedVideoImpressionListener turns playback events into calls on
 * the caller's listener.
 */
package com.fn.adsdk.rewardedvideo;

import com.fn.adsdk.show.AbstractShowAd;

final class ScenarioShowTask implements Runnable {
    final ShowTask showTask;
    final AbstractShowAd ad;

    ScenarioShowTask(ShowTask showTask, AbstractShowAd ad) {
        this.showTask = showTask;
        this.ad = ad;
    }

    public void run() {
        this.ad.setScenario(this.showTask.scenario);
        this.ad.internalShow(this.showTask.activity, new RewardedVideoImpressionListener(this.ad, this.showTask.listener));
    }
}
