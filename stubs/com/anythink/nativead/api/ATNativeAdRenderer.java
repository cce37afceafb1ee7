// Stand-in for the anythink native API's renderer (com.anythink.nativead.api), an ad network's
// SDK that no registry serves; members as the callers in this project use them.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer<T> {
    View createView(Context context, int networkType);

    void renderAdView(View view, T ad);
}
