/*
 * Callback a channel uses to report batches of added and removed entries, then completion.
 */
package com.fn.adsdk.shortcache;

import com.fn.adsdk.config.AdConfig;

import java.util.List;

public interface BatchListener {
    void onFinished();

    void onAdded(List<AdConfig.AdConfigEntry> reported);

    void onRemoved(List<AdConfig.AdConfigEntry> reported);
}
