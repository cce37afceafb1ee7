package com.fn.adsdk.config;

import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.core.ConsentInfo;

/**
 * How reports to one endpoint go out: in batches of at most maxBatchSize items, the first item
 * waiting at most delayMs for others to join it.
 */
public class HostEndpoint {
    private final int maxBatchSize;
    private final long delayMs;

    /**
     * Values are stored as given. EndpointProvider already raises the batch size to at least 1.
     */
    public HostEndpoint(int maxBatchSize, long delayMs) {
        this.maxBatchSize = maxBatchSize;
        this.delayMs = delayMs;
    }

    public int getMaxBatchSize() {
        return maxBatchSize;
    }

    public long getDelayMs() {
        return delayMs;
    }

    /**
     * True when the settings give a user data consent level, which the networks must then be told.
     */
    public static boolean isConsentRequired() {
        // Reads the settings on every call, so a change in the settings takes effect at once.
        return ConsentInfo.of(ConfigManager.getInstance().getSettings()).getConsent() != ConsentInfo.UNKNOWN;
    }
}
