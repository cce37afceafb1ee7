/*
 * Enforces a minimum gap between loads, per ad type and per type plus placement id. Each save
 * writes the current time to SP_PACING preferences under a "pacing_" key. Each check compares the
 * time elapsed since that write with the configured pacing. Type-level writes are synchronous,
 * while placement writes go through the executor.
 */
package com.fn.adsdk.capping;

import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.publish.PreferenceStore;
import com.fn.adsdk.publish.TaskExecutor;

/**
 * 频率控制管理器，控制广告加载频率
 */
public final class PacingManager {


    private static PacingManager instance;

    public static PacingManager getInstance() {
        if (instance == null) {
            instance = new PacingManager();
        }
        return instance;
    }

    // 记录最后一次pacing时间
    public static void savePacingTime(final String adType) {

        try {
            PreferenceStore.putLong(
                    ConfigManager.getInstance()
                            .getContext(),
                    AdEvents.SP_PACING,
                    "pacing_" + adType,
                    System.currentTimeMillis());
        } catch (Exception e) {
            // 忽略写入失败
        }

    }

    // 判断广告是否需要pacing
    public static boolean isPacingBlocked(final String adType, AdConfig ruleAdConfig) {
        // Without a config the type is treated as blocked.
        if (ruleAdConfig == null) {
            return true;
        }

        if (ruleAdConfig.getPacing() == -1) {
            return false;
        }
        // 获取上次记录的pacing时间
        long preTime = PreferenceStore.getLong(
                ConfigManager.getInstance().getContext(),
                AdEvents.SP_PACING,
                "pacing_" + adType,
                0L);

        // A stored time ahead of now is replaced with now and the call passes, so a clock moved
        // backwards does not block loads until it catches up.
        if (System.currentTimeMillis() - preTime < 0) {
            // 记录时间晚于当前时间，重新记录
            savePacingTime(adType);
            return false;
        }

        // E.g. pacing 30000: a last write 10 s ago gives 10000 < 30000, so the load is blocked.
        // With no stored time, the 0 default makes the elapsed time huge, so the load passes.
        return System.currentTimeMillis() - preTime < ruleAdConfig.getPacing();
    }

    // 记录最后一次pacing时间
    public void recordPacingAsync(final String adType, final String adUnitId) {

        // The key adds the unit id, matching the key isPacingBlockedForPlacement reads; write
        // failures are ignored, as in savePacingTime.
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {

                try {
                    PreferenceStore.putLong(
                            ConfigManager.getInstance()
                                    .getContext(),
                            AdEvents.SP_PACING,
                            "pacing_" + adType + "_" + adUnitId,
                            System.currentTimeMillis());
                } catch (Exception e) {
                    // 忽略写入失败
                }
            }
        });
    }

    // 判断广告位是否需要pacing
    public boolean isPacingBlockedForPlacement(String placementName, AdConfig.AdConfigEntry entry) {
        if (entry == null) {
            return true;
        }

        if (entry.pacing == -1) {
            return false;
        }
        // 获取上次记录的pacing时间
        long preTime = PreferenceStore.getLong(
                ConfigManager.getInstance().getContext(),
                AdEvents.SP_PACING,
                "pacing_" + placementName + "_" + entry.placementId, 0L);

        // The reset write is asynchronous, so a check made right after may still see the future
        // time and pass again.
        if (System.currentTimeMillis() - preTime < 0) {
            // 记录时间晚于当前时间，重新记录
            recordPacingAsync(placementName, entry.placementId);
            return false;
        }

        return System.currentTimeMillis() - preTime < entry.pacing;
    }

}
