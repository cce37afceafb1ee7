/*
 * Static entry point for an ad SDK that sets up shared state once and then starts each ad format.
 * init must run first: it calls AdTracker.init, stores the context in FNLang.context, gives
 * WebView a per-process data directory and calls logAddress once per process. The load methods
 * either hand off to another class or build an ad themselves. For reward video and banner they
 * turn the underlying ad callbacks into this SDK's listener calls and add start, show and click
 * reports for reward video. The preload methods only construct and return a preload object for
 * each format.
 */
package com.fn.adsdk.parallel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.fn.adsdk.base.AdEventListener;
import com.fn.adsdk.base.RewardVideoAd;
import com.fn.adsdk.common.listener.BannerListener;
import com.fn.adsdk.common.listener.FNInterstitialListener;
import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.common.tools.AdSize;
import com.fn.adsdk.common.tools.FNLang;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.floating.AdTracker;
import com.fn.adsdk.guard.RequestTag;
import com.fn.adsdk.guard.RequestUtils;
import com.fn.adsdk.parallel.ads.FNDrawInfoAd;
import com.fn.adsdk.parallel.component.FNInterstitialAd;
import com.fn.adsdk.parallel.extend.FNErrors;
import com.fn.adsdk.parallel.listener.FNDrawLoadListener;
import com.fn.adsdk.parallel.preload.FNPreBannerAd;
import com.fn.adsdk.parallel.preload.FNPreFullVideoAd;
import com.fn.adsdk.parallel.preload.FNPreInterstitialAd;
import com.fn.adsdk.parallel.preload.FNPreRewardAd;
import com.fn.adsdk.parallel.preload.FNPreSplashAd;

public final class Ads {
    private static boolean sdkInitialized;

    /**
     * The result is "3.5-" joined to whatever AdTracker.getVersion() returns, so a tracker version
     * V gives "3.5-V".
     */
    public static String getSDKVersion() {
        return "3.5-" + AdTracker.getVersion();
    }

    /**
     * Safe to call more than once. AdTracker.init, the WebView suffix and the FNLang.context
     * assignment run on every call. logAddress runs only on the first call in a process, because
     * sdkInitialized is static and never reset.
     */
    public static void init(Context context, String appId, String appKey) {
        AdTracker.init(context, appId, appKey);
        // WebView data directories must differ per process on Android P and above
        if (Build.VERSION.SDK_INT >= 28) {
            // Application.getProcessName exists only from API 28, hence the guard. The main
            // process is named after the package, so only secondary processes get a suffix.
            // Android requires the suffix to be set before any WebView is created in that process.
            String processName = Application.getProcessName();
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Each call to init replaces the context stored here.
        FNLang.context = context;
        if (!sdkInitialized) {
            RequestUtils.logAddress(context, appId, appKey);
        }
        // Set after the check so that only the first call reaches logAddress.
        sdkInitialized = true;
    }

    /**
     * @param activity            加载广告的activity
     * @param interstitialAdUnits 广告位，需要后台申请
     * @param listener            广告事件回调
     */
    public static void loadInterstitialAd(Activity activity, String interstitialAdUnits,
                                          FNInterstitialListener listener) {
        // The whole load and show is handed to FNInterstitialAd with the caller's listener.
        FNInterstitialAd.loadAd(activity, interstitialAdUnits, listener, true);
    }

    public static void loadFullVideoAd(Activity activity, String adUnits, FNInterstitialListener interListener) {
        // Full-video units go through the interstitial path unchanged and use the same listener
        // type.
        loadInterstitialAd(activity, adUnits, interListener);
    }

    /**
     * 加载激励视频广告
     *
     * @param activity       加载广告的activity
     * @param rewardAdUnits  广告位，需要后台申请
     * @param rewardListener 广告事件回调
     */
    public static void loadRewardVideoAd(Activity activity, String rewardAdUnits,
                                         RewardVideoListener rewardListener) {
        // Each call builds a new RewardVideoAd and a new request id. That one id is attached to
        // the start, show and click reports, so all three carry the same value.
        RewardVideoAd rewardVideoAd = new RewardVideoAd(activity, rewardAdUnits);
        String requestId = RequestUtils.generateUuid();
        // An empty AdInfo is reported here because no ad has loaded yet.
        RequestUtils.reportStart(activity, new AdInfo(), new RequestTag().setRequestId(requestId));
        rewardVideoAd.setAdListener(new AdEventListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // The ad is shown as soon as it loads, before the caller hears about it. The
                // caller then gets onLoadSuccess and onVideoCached back to back.
                rewardVideoAd.show(activity);
                if (rewardListener != null) {
                    rewardListener.onLoadSuccess();
                    rewardListener.onVideoCached();
                }
            }

            @Override
            public void onReward(AdInfo entity) {
                if (rewardListener != null) {
                    rewardListener.onReward(entity.getInfo());
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError2 error) {
                if (rewardListener != null) {
                    // FNErrors turns the SDK error into the message and code this listener
                    // expects.
                    rewardListener.onLoadError(FNErrors.getErrorMsg(error), FNErrors.getErrorCode(error));
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(AdInfo entity) {
                // The show is reported before the caller's onAdShow, using the request id made at
                // load time.
                RequestUtils.reportShow(activity, entity, new RequestTag().setRequestId(requestId));
                if (rewardListener != null) {
                    rewardListener.onAdShow();
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError2 error, AdInfo entity) {
                if (rewardListener != null) {
                    rewardListener.onVideoError(FNErrors.getErrorMsg(error), FNErrors.getErrorCode(error));
                }
            }

            @Override
            public void onRewardedVideoAdClosed(AdInfo entity) {
                if (rewardListener != null) {
                    rewardListener.onAdClose(entity.getInfo());
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(AdInfo entity) {
                // Clicks are reported with the same request id before the caller is told.
                RequestUtils.reportClick(activity, entity, new RequestTag().setRequestId(requestId));
                if (rewardListener != null) {
                    rewardListener.onAdBarClick();
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(AdInfo entity) {
                if (rewardListener != null) {
                    rewardListener.onVideoComplete();
                }
            }
        });
        // The listener is attached before load, so no load result can arrive without a handler.
        rewardVideoAd.load();

    }

    /**
     * 加载Draw视频广告
     *
     * @param context  加载广告的context
     * @param adUnits  广告位，需要后台申请
     * @param size     广告尺寸
     * @param listener 广告事件回调
     */
    public static void loadDrawVideoAd(Context context, String adUnits,
                                       AdSize size,
                                       FNDrawLoadListener listener) {
        FNDrawInfoAd.loadAd(context, adUnits, size, listener);
    }

    /**
     * 加载开屏广告
     *
     * @param activity       加载广告的activity
     * @param containter     展示广告的容器
     * @param splashUnits    广告位，需要后台申请
     * @param splashListener 广告事件回调
     */
    public static FNSplashAd loadSplashAd(Activity activity, ViewGroup containter,
                                          String splashUnits, SplashListener splashListener) {
        return new FNSplashAd(activity, containter, splashUnits, splashListener);
    }

    /**
     * 加载旗帜广告
     *
     * @param context     加载广告的context
     * @param container   展示广告的容器
     * @param bannerUnits 广告位，需要后台申请
     * @param listener    广告事件回调
     */
    public static FNBannerAd loadBannerAd(Context context, ViewGroup container, String bannerUnits, BannerListener listener) {
        // The view is wrapped in FNBannerAd before any callback is set, so the caller gets a
        // handle right away. Load, failure, click and close are passed on to the caller, and
        // failure maps to onLoadError.
        ATBannerView bannerView = new ATBannerView(context);
        bannerView.setPlacementId(bannerUnits);
        FNBannerAd ad = new FNBannerAd(bannerView);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                if (listener != null) {
                    listener.onLoadSuccess();
                }
            }

            @Override
            public void onBannerFailed(AdError2 adError) {
                if (listener != null) {
                    listener.onLoadError(FNErrors.getErrorMsg(adError), FNErrors.getErrorCode(adError));
                }
            }

            @Override
            public void onBannerClicked(AdInfo adInfo) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            // Left empty, so BannerListener receives no show event.
            @Override
            public void onBannerShow(AdInfo adInfo) {

            }

            @Override
            public void onBannerClose(AdInfo adInfo) {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            // Left empty, so a successful auto-refresh is not passed to the caller.
            @Override
            public void onBannerAutoRefreshed(AdInfo adInfo) {

            }

            // A failed auto-refresh reaches the caller as onLoadError, the same call as a failed
            // first load.
            @Override
            public void onBannerAutoRefreshFail(AdError2 adError2) {
                if (listener != null) {
                    listener.onLoadError(FNErrors.getErrorMsg(adError2), FNErrors.getErrorCode(adError2));
                }
            }
        });
        // The view is added to the container before loadAd, so container must not be null.
        container.addView(bannerView);
        bannerView.loadAd();
        return ad;
    }

    //-----预加载广告---预加载广告---预加载广告---预加载广告---预加载广告---预加载广告

    /**
     * 预加载插屏广告
     *
     * @param context  加载广告的context
     * @param adUnits  广告位，需要后台申请
     * @param listener 广告事件回调
     */
    public static FNPreInterstitialAd preloadInterstitialAd(Context context, String adUnits,
                                                            FNInterstitialListener listener) {
        // Each preload method only constructs its preload object and returns it; any later loading
        // or showing happens inside that object.
        return new FNPreInterstitialAd(context, adUnits, listener);
    }

    /**
     * 预加载旗帜广告
     *
     * @param context  加载广告的context
     * @param adUnits  广告位，需要后台申请
     * @param listener 广告事件回调
     */
    public static FNPreBannerAd preloadBannerAd(Context context, String adUnits,
                                                BannerListener listener) {
        return new FNPreBannerAd(context, adUnits, listener);
    }

    /**
     * 预加载开屏广告
     *
     * @param context        加载广告的context
     * @param splashUnits    广告位，需要后台申请
     * @param splashListener 广告事件回调
     */
    public static FNPreSplashAd preloadSplashAd(Context context,
                                                String splashUnits, SplashListener splashListener) {
        return new FNPreSplashAd(context, splashUnits, splashListener);
    }

    /**
     * 预加载激励视频广告
     *
     * @param context  加载广告的context
     * @param adUnits  广告位，需要后台申请
     * @param listener 广告事件回调
     */
    public static FNPreRewardAd preloadRewardVideoAd(Context context, String adUnits,
                                                     RewardVideoListener listener) {
        return new FNPreRewardAd(context, adUnits, listener);
    }

    /**
     * 预加载全屏视频广告
     *
     * @param context  加载广告的activity
     * @param adUnits  广告位，需要后台申请
     * @param listener 广告事件回调
     */
    public static FNPreFullVideoAd preloadFullVideo(Context context, String adUnits,
                                                    FNInterstitialListener listener) {
        return new FNPreFullVideoAd(context, adUnits, listener);
    }

}
