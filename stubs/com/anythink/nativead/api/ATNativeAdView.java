// Stand-in for the anythink native API's ad container view (com.anythink.nativead.api), an ad
// network's SDK that no registry serves; members as the callers in this project use them.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }

    /** This stand-in tracks no impressions, so there is nothing to clear. */
    public void clearImpressionListener(int flag) {
    }

    public void destory() {
        removeAllViews();
    }
}
