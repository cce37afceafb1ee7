/*
 * Wraps a CustomNativeAd behind the NativeAdBase type: every getter, setter and lifecycle method
 * forwards straight to the wrapped instance, and the class keeps no other instance state.
 * FNativeAd.renderAdView builds a new wrapper for each render call. Because every wrapper holds
 * the same object reference, a setter here changes the underlying ad for all code that uses it.
 */
package com.fn.adsdk.parallel.component;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.fn.adsdk.nativead.NativeAdBase;

import java.util.List;
import java.util.Map;

public final class FNCustomNativeAd extends NativeAdBase {
    /**
     * The constructor does not check this for null; a null argument makes every forwarding call
     * throw NullPointerException.
     */
    private final CustomNativeAd customAd;
    /**
     * Key strings for request options; nothing in this class reads them.
     */
    public static String AD_REQUEST_NUM = "ad_num";
    public static String IS_AUTO_PLAY_KEY = "is_auto_play";

    public FNCustomNativeAd(CustomNativeAd customNativeAd) {
        this.customAd = customNativeAd;
    }

    /**
     * 返回广告图标的 URL
     */
    public String getIconImageUrl() {
        return customAd.getIconImageUrl();
    }

    public String getMainImageUrl() {
        return customAd.getMainImageUrl();
    }

    public String getTitle() {
        return customAd.getTitle();
    }

    public String getDescriptionText() {
        return customAd.getDescriptionText();
    }

    public String getCallToActionText() {
        return customAd.getCallToActionText();
    }

    public String getAdFrom() {
        return customAd.getAdFrom();
    }

    public Bitmap getAdLogo() {
        return customAd.getAdLogo();
    }

    @Override
    public View getAdMediaView(Object... object) {
        return customAd.getAdMediaView(object);
    }

    @Override
    public void prepare(View view, FrameLayout.LayoutParams layoutParams) {
        customAd.prepare(view, layoutParams);
    }

    @Override
    public void prepare(View view, List<View> clickViewList, FrameLayout.LayoutParams adLogoParams) {
        customAd.prepare(view, clickViewList, adLogoParams);
    }

    @Override
    public void clear(View view) {
        // Counterpart to the prepare overloads; the same root view should be passed back here.
        customAd.clear(view);
    }

    @Override
    public void bindDislikeListener(View.OnClickListener listener) {
        customAd.bindDislikeListener(listener);
    }

    @Override
    public void destroy() {
        customAd.destroy();
    }

    @Override
    public boolean isNativeExpress() {
        return customAd.isNativeExpress();
    }

    @Override
    public View getAdIconView() {
        return customAd.getAdIconView();
    }

    @Override
    public void onPause() {
        customAd.onPause();
    }

    @Override
    public void onResume() {
        customAd.onResume();
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        // The wrapped ad's map is returned as it is.
        return customAd.getNetworkInfoMap();
    }

    @Override
    public void setNetworkInfoMap(Map<String, Object> map) {
        customAd.setNetworkInfoMap(map);
    }

    @Override
    public ViewGroup getCustomAdContainer() {
        return customAd.getCustomAdContainer();
    }

    /**
     * From here on the final setters overwrite the wrapped ad's content fields. Each call changes
     * the shared CustomNativeAd, not a copy held by this wrapper.
     */
    public final void setAdFrom(String adfrom) {
        customAd.setAdFrom(adfrom);
    }

    public final void setVideoUrl(String videoUrl) {
        customAd.setVideoUrl(videoUrl);
    }

    public final String getVideoUrl() {
        return customAd.getVideoUrl();
    }

    public final void setStarRating(Double starRating) {
        customAd.setStarRating(starRating);
    }

    public final Double getStarRating() {
        return customAd.getStarRating();
    }

    public final void setTitle(String title) {
        customAd.setTitle(title);
    }

    public final void setMainImageUrl(String mainImageUrl) {
        customAd.setMainImageUrl(mainImageUrl);
    }

    public final void setImageUrlList(List<String> urlList) {
        customAd.setImageUrlList(urlList);
    }

    public final List<String> getImageUrlList() {
        return customAd.getImageUrlList();
    }

    public final String getAdChoiceIconUrl() {
        return customAd.getAdChoiceIconUrl();
    }

    public final void setAdChoiceIconUrl(String adChoiceIconUrl) {
        customAd.setAdChoiceIconUrl(adChoiceIconUrl);
    }

    public final void setCallToActionText(String callToActionText) {
        customAd.setCallToActionText(callToActionText);
    }

    public final void setDescriptionText(String descriptionText) {
        customAd.setDescriptionText(descriptionText);
    }

    public final void setIconImageUrl(String iconImageUrl) {
        customAd.setIconImageUrl(iconImageUrl);
    }
}
