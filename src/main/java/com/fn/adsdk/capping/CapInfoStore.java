/*
 * Limits how many loads each ad type may start within a configured time window. The count and
 * window start for each type live in a shared in-memory cache, which either method fills from
 * preferences on first use. isCapReached reads that record, and saveLoadCap counts a load,
 * restarting an expired window, then writes the record back.
 */
package com.fn.adsdk.capping;

import android.content.Context;
import android.text.TextUtils;

import com.fn.adsdk.bidding.LoadCapInfo;
import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.logging.Logger;
import com.fn.adsdk.publish.PreferenceStore;

import java.util.concurrent.ConcurrentHashMap;

public class CapInfoStore {

    final String tag = CapInfoStore.class.getSimpleName();

    private static CapInfoStore instance;
    
    public static synchronized CapInfoStore getInstance() {
        if (instance == null) {
            instance = new CapInfoStore();
        }
        return instance;
    }

    /**
     * LoadCapInfo objects here are changed in place, so later checks see new counts without
     * rereading preferences.
     */
    ConcurrentHashMap<String, LoadCapInfo> cache = new ConcurrentHashMap<>();

    // 判断是否达到加载次数上限
    public boolean isCapReached(Context mContext, String adType, AdConfig config) {
        if (config.getLoadCap() <= 0) {
            // 0表示未设置cap，则不进行cap限制
            return false;
        }

        LoadCapInfo mCapInfo = cache.get(adType);
        if (mCapInfo == null) {
            String detail = PreferenceStore.getString(
                    mContext, AdEvents.SP_LOAD_CAP, adType, "");
            mCapInfo = new LoadCapInfo();
            if (!TextUtils.isEmpty(detail)) {
                mCapInfo.parse(detail);
            }
            cache.put(adType, mCapInfo);
        }
        Logger.debug(tag, "Load Cap info:"+ adType + ":" + mCapInfo.toString());

        // E.g. cap 3, duration 60000 ms: a count of 3 whose window started 20 s ago gives true; 61
        // s after the start it gives false, though the count is still 3.
        return mCapInfo.count >= config.getLoadCap()
                && (System.currentTimeMillis() - mCapInfo.startTime <= config.getLoadCapDuration());
    }

    public void saveLoadCap(Context mContext, String adType, AdConfig config) {
        LoadCapInfo mCapInfo = cache.get(adType);
        if (mCapInfo == null) {
            String detail = PreferenceStore.getString(
                    mContext, AdEvents.SP_LOAD_CAP, adType, "");
            mCapInfo = new LoadCapInfo();
            if (!TextUtils.isEmpty(detail)) {
                mCapInfo.parse(detail);
            }
            cache.put(adType, mCapInfo);
        }

        // An expired window restarts now at zero, so the increment below makes the count 1.
        if (System.currentTimeMillis() - mCapInfo.startTime > config.getLoadCapDuration()) {
            mCapInfo.startTime = System.currentTimeMillis();
            mCapInfo.count = 0;
        }
        mCapInfo.count++;

        Logger.debug(tag, "After save load cap:" + adType + ":" + mCapInfo.toString());

        // On a later cache miss, this string is the one handed to parse.
        PreferenceStore.putString(mContext, AdEvents.SP_LOAD_CAP, adType, mCapInfo.toString());
    }




}
