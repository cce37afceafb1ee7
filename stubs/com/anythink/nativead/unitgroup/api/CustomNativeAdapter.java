// Stand-in for the anythink native API's adapter base (com.anythink.nativead.unitgroup.api.CustomNativeAdapter),
// an ad network's SDK that no registry serves: the base of the network adapters that load native
// ads, on the SDK's own adapter base.
package com.anythink.nativead.unitgroup.api;

import com.fn.adsdk.floating.BaseAd;

public abstract class CustomNativeAdapter extends BaseAd {
}
