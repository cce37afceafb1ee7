// Stand-in for the anythink native ad material (com.anythink.nativead.unitgroup.api.CustomNativeAd),
// part of an ad network's SDK that no registry serves; members as the callers in this project use
// them. It holds the ad's texts and image addresses; the network's ad reports through it its
// impression, clicks, video start and end and its close to the listeners of the NativeAd that hands
// it out.
package com.anythink.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.nativead.NativeAdBase;

import java.util.List;
import java.util.Map;

public abstract class CustomNativeAd extends NativeAdBase {
    private String title;
    private String descriptionText;
    private String iconImageUrl;
    private String mainImageUrl;
    private String callToActionText;
    private String adFrom;
    private String videoUrl;
    private Double starRating;
    private List<String> imageUrlList;
    private String adChoiceIconUrl;
    private Map<String, Object> networkInfoMap;
    private ATNativeEventListener eventListener;
    private AdInfo adInfo;
    private ATNativeAdView adView;
    private View.OnClickListener dislikeListener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public String getAdFrom() {
        return adFrom;
    }

    public void setAdFrom(String adFrom) {
        this.adFrom = adFrom;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Double getStarRating() {
        return starRating;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public String getAdChoiceIconUrl() {
        return adChoiceIconUrl;
    }

    public void setAdChoiceIconUrl(String adChoiceIconUrl) {
        this.adChoiceIconUrl = adChoiceIconUrl;
    }

    /** No network logo in this stand-in. */
    public Bitmap getAdLogo() {
        return null;
    }

    /** Material with no video or icon view of its own has none to give. */
    @Override
    public View getAdMediaView(Object... object) {
        return null;
    }

    @Override
    public View getAdIconView() {
        return null;
    }

    @Override
    public ViewGroup getCustomAdContainer() {
        return null;
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    /** Binds nothing here; a network's ad binds its impression and click tracking to the views. */
    @Override
    public void prepare(View view, FrameLayout.LayoutParams layoutParams) {
    }

    @Override
    public void prepare(View view, List<View> clickViewList, FrameLayout.LayoutParams adLogoParams) {
    }

    @Override
    public void clear(View view) {
    }

    /**
     * What runs when the user closes the ad (notifyAdDislikeClick).
     */
    @Override
    public void bindDislikeListener(View.OnClickListener listener) {
        this.dislikeListener = listener;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * Where the ad's events go, with what the SDK tells of the ad, and the view the ad is shown in;
     * set by the NativeAd that hands the ad out.
     */
    public void setNativeEventListener(ATNativeEventListener eventListener, AdInfo adInfo) {
        this.eventListener = eventListener;
        this.adInfo = adInfo;
    }

    public void setAdView(ATNativeAdView adView) {
        this.adView = adView;
    }

    /** Called by the network's ad when it is shown, clicked or closed, or its video starts or ends. */
    public final void notifyAdImpression() {
        if (eventListener != null) {
            eventListener.onAdImpressed(adView, adInfo);
        }
    }

    public final void notifyAdClicked() {
        if (eventListener != null) {
            eventListener.onAdClicked(adView, adInfo);
        }
    }

    public final void notifyAdDislikeClick() {
        if (dislikeListener != null) {
            dislikeListener.onClick(adView);
        }
    }

    public final void notifyAdVideoStart() {
        if (eventListener != null) {
            eventListener.onAdVideoStart(adView);
        }
    }

    public final void notifyAdVideoEnd() {
        if (eventListener != null) {
            eventListener.onAdVideoEnd(adView);
        }
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfoMap;
    }

    @Override
    public void setNetworkInfoMap(Map<String, Object> map) {
        this.networkInfoMap = map;
    }
}
