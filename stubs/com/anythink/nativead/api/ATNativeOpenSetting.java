// Stand-in for the anythink native API's open settings (com.anythink.nativead.api.ATNativeOpenSetting),
// an ad network's SDK that no registry serves; members as the callers in this project use them.
package com.anythink.nativead.api;

public class ATNativeOpenSetting {
    /**
     * Whether the placement reloads by itself, and every how many ms.
     */
    public boolean isAutoRefresh;
    public int autoRefreshTime;
}
