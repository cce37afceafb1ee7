/*
 * Resizes an ad view's image and three text views to the measured height of a target view each
 * time a global layout pass runs. The constructor stores a base height and width plus base text
 * sizes. onGlobalLayout divides the measured height by the base height and multiplies the base
 * image width and each base text size by that ratio. The parent render argument is not stored.
 */
package com.fn.adsdk.nativeview;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.anythink.nativead.views.RoundImageView;

final class ProportionalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final View targetView;
    final int baseHeight;
    final int baseWidth;
    final RoundImageView imageView;
    final int titleTextSize;
    final int descTextSize;
    final int ctaTextSize;
    final TextView titleView;
    final TextView descView;
    final TextView ctaView;

    ProportionalLayoutListener(NativeAdRender parent, View targetView, int baseHeight, int baseWidth, RoundImageView imageView,
                               int titleTextSize, int descTextSize, int ctaTextSize,
                               TextView titleView, TextView descView, TextView ctaView) {
        this.targetView = targetView;
        this.baseHeight = baseHeight;
        this.baseWidth = baseWidth;
        this.imageView = imageView;
        this.titleTextSize = titleTextSize;
        this.descTextSize = descTextSize;
        this.ctaTextSize = ctaTextSize;
        this.titleView = titleView;
        this.descView = descView;
        this.ctaView = ctaView;
    }

    @Override
    public final void onGlobalLayout() {
        // 获取布局宽度和高度
        targetView.getMeasuredWidth();
        int layoutHeight = targetView.getMeasuredHeight();
        // 计算比例
        double scale = 1.0 * layoutHeight / baseHeight;
        // 根据比例调整图片大小
        int imgSize = (int) (baseWidth * scale);
        // Both width and height come from baseWidth, so the image is always square whatever the
        // base height.
        imageView.getLayoutParams().width = imgSize;
        imageView.getLayoutParams().height = imgSize;
        // 根据比例调整文本大小
        int titleSize = (int) (titleTextSize * scale);
        int descSize = (int) (descTextSize * scale);
        int ctaSize = (int) (ctaTextSize * scale);
        // Sizes are applied in raw pixels after truncation by the int cast: 12 × 1.25 = 15.0 stays
        // 15, but 13 × 1.25 = 16.25 becomes 16.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);
        ctaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctaSize);
    }
}
