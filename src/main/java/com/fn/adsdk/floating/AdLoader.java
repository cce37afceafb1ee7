/*
 * Abstract contract for loaders that take a primary and a redundant list of config entries and
 * report to an AdLoadListener, which declares no methods here; they can also load a single unit or
 * cancel a load.
 */
package com.fn.adsdk.floating;

import android.content.Context;

import com.fn.adsdk.config.AdConfig;

import java.util.List;

public abstract class AdLoader {
    public interface AdLoadListener {

    }

    public abstract void loadAds(Context mContext, int type, String name,
                                 List<AdConfig.AdConfigEntry> incomingAdsList,
                                 List<AdConfig.AdConfigEntry> redundantAdList,
                                 AdLoadListener mLoadListener, long loadExpireInterval);

    public abstract void loadAdSource(String ownerAllId, AdConfig.AdConfigEntry unit);

    public abstract void cancelLoad(String ad);
}
