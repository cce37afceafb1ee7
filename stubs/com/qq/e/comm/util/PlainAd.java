// Part of the stand-in for the GDT ad network SDK, which no registry serves: the plain material every
// stand-in ad carries (a title, one line of text, one solid-colour image, a call-to-action word) and
// the plain view that shows it. A tap on the view clicks the ad, its "×" mark (described "关闭")
// closes it, and the ad counts as exposed once its view is on a window.
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PlainAd {
    public static final String TEXT = "一则普通的广告";
    public static final String ACTION = "查看";

    /**
     * What the user does with a plain ad.
     */
    public interface Events {
        void onExposed();

        void onClicked();

        void onClosed();
    }

    private PlainAd() {
    }

    public static String title(String posId) {
        return "广告 " + posId;
    }

    public static ImageView image(Context context) {
        ImageView image = new ImageView(context);
        image.setImageDrawable(new ColorDrawable(Color.rgb(66, 133, 244)));
        image.setMinimumHeight(120);
        return image;
    }

    public static TextView closeMark(Context context, final Events events) {
        TextView close = new TextView(context);
        close.setText("广告 ×");
        close.setContentDescription("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                events.onClosed();
            }
        });
        return close;
    }

    /**
     * Tells events.onExposed once, when the view is first on a window (at once if it is already).
     */
    public static void watchExposure(final View view, final Events events) {
        if (view.isAttachedToWindow()) {
            events.onExposed();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.removeOnAttachStateChangeListener(this);
                events.onExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * The whole ad in one view: the image, title, text and action, with the close mark; at least
     * width × height pixels.
     */
    public static View view(Context context, String posId, int width, int height, final Events events) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setMinimumWidth(width);
        layout.setMinimumHeight(height);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                events.onClicked();
            }
        };
        layout.setOnClickListener(click);
        layout.addView(closeMark(context, events));
        layout.addView(image(context));
        TextView title = new TextView(context);
        title.setText(title(posId));
        layout.addView(title);
        TextView text = new TextView(context);
        text.setText(TEXT);
        layout.addView(text);
        Button action = new Button(context);
        action.setText(ACTION);
        action.setOnClickListener(click);
        layout.addView(action);
        watchExposure(layout, events);
        return layout;
    }
}
