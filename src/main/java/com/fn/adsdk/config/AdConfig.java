package com.fn.adsdk.config;

import com.fn.adsdk.bidding_while.AdLimit;

import java.util.List;

/**
 * A placement's strategy: its settings and caps, and the network units it may load from.
 * Values of -1 switch a cap off.
 */
public class AdConfig {
    public String adType;
    public int unitGroupId;
    public int packageCount;
    public int priorityLevel;
    public String extra;
    public int timeoutSec;
    public String bannerSize;
    public int loadModel;
    /**
     * -1 means no limit, so a config that never sets these keeps them off.
     */
    public int clickLimit = -1;
    public int showLimit = -1;
    public String currency;
    public int publishNo;
    public int adSourceNo;
    public int autoLoad;
    /**
     * 1 when a native placement reloads by itself every autoRefreshTime ms.
     */
    public int autoRefreshSwitch;
    public int autoRefreshTime;
    /**
     * The placement's own-offer show limits; null when it has none.
     */
    public List<AdLimit> limits;
    /**
     * Shows per day and per hour; -1 switches each one off.
     */
    public int dayCap = -1;
    public int hourCap = -1;
    /**
     * Least time between two shows, in ms.
     */
    public long pacing = -1;
    /**
     * At most loadCap loads within loadCapDuration ms.
     */
    public int loadCap;
    /**
     * Both loadCap and this window default to 0, not -1.
     */
    public long loadCapDuration;
    /**
     * The placement's network units.
     */
    public List<AdConfigEntry> units;

    public String getAdType() {
        return adType;
    }

    public int getUnitGroupId() {
        return unitGroupId;
    }

    public int getPackageCount() {
        return packageCount;
    }

    public int getPriorityLevel() {
        return priorityLevel;
    }

    public String getExtra() {
        return extra;
    }

    public int getTimeoutSec() {
        return timeoutSec;
    }

    public String getBannerSize() {
        return bannerSize;
    }

    public int getLoadModel() {
        return loadModel;
    }

    public int getClickLimit() {
        return clickLimit;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public String getCurrency() {
        return currency;
    }

    public int getPublishNo() {
        return publishNo;
    }

    public int getAdSourceNo() {
        return adSourceNo;
    }

    /**
     * 1 when the placement reloads by itself after each close.
     */
    public int getAutoLoad() {
        return autoLoad;
    }

    public int getAutoRefreshSwitch() {
        return autoRefreshSwitch;
    }

    public int getAutoRefreshTime() {
        return autoRefreshTime;
    }

    public List<AdLimit> getLimits() {
        return limits;
    }

    public int getDayCap() {
        return dayCap;
    }

    public int getHourCap() {
        return hourCap;
    }

    public long getPacing() {
        return pacing;
    }

    public int getLoadCap() {
        return loadCap;
    }

    public long getLoadCapDuration() {
        return loadCapDuration;
    }

    /**
     * True when the placement has the unit of that key and it is not switched off.
     */
    public boolean isSourceEnabled(String key) {
        // A null unit list or an unknown key counts as disabled. Only status 1 switches a found
        // unit off; any other status counts as on.
        if (units != null) {
            for (AdConfigEntry unit : units) {
                // If keys repeat, the first match wins. A null key argument matches nothing, since
                // equals(null) is false and units with a null key are skipped.
                if (unit.key != null && unit.key.equals(key)) {
                    return unit.status != 1;
                }
            }
        }
        return false;
    }

    /**
     * One network unit of the placement.
     */
    public static class AdConfigEntry implements Comparable<AdConfigEntry> {
        /**
         * The head-bidding channel that bids for the unit (kind); 0 for a unit that is not bid for.
         */
        public static final int KIND_PRIMARY = 1;
        /**
         * Kinds run from 1 to 4. 0, the field's default, means the unit is not bid for.
         */
        public static final int KIND_PRIMARY_ALT = 2;
        public static final int KIND_SECONDARY = 3;
        public static final int KIND_TERTIARY = 4;
        public int kind;
        /**
         * The unit's key within the strategy, and its network unit id.
         */
        public String key;
        public String unitId;
        /**
         * The network's id, and the unit's state (1 when it is switched off).
         */
        public int networkId;
        public int status;
        /**
         * The network's own settings for the unit, as JSON text.
         */
        public String content;
        public String placementId;
        public String unitGroupId;
        public String capKey;
        public int priority;
        public double floorPrice;
        public int sourceType;
        /**
         * Every unit cap and pacing defaults to -1, which switches it off.
         */
        public int dailyCap = -1;
        public int hourlyCap = -1;
        public int impressionCap = -1;
        public int dayCap = -1;
        public int hourCap = -1;
        public int displayMode;
        public long pacing = -1;
        public long showIntervalMs;
        public long failIntervalMs;
        public double adPrice;
        public String sourceName;
        public String networkKey;
        public int networkFirmId;
        public String networkName;
        public int sortIndex;
        public String adapterClassName;

        /**
         * Units with a higher price come first.
         */
        @Override
        public int compareTo(AdConfigEntry other) {
            // The arguments are swapped to sort descending: prices 2.0, 5.0, 3.5 sort to 5.0, 3.5,
            // 2.0. Double.compare ranks NaN above every number, so a NaN price sorts first.
            return Double.compare(other.adPrice, adPrice);
        }
    }
}
