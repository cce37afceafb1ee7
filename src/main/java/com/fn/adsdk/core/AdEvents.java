package com.fn.adsdk.core;

/**
 * Names the SDK logs and tracks under.
 */
public final class AdEvents {
    /**
     * The tag on every log line the SDK writes. Android rejects tags longer than 23 characters on
     * older releases, and this one has 7.
     */
    public static final String TAG = "FNAdSDK";
    /** Start of the SDK's own file and folder names. */
    public static final String namePrefix = "fn_adsdk";
    /**
     * Preference files: the last show time per ad type, and the load counts per ad type.
     */
    public static final String SP_PACING = "fn_adsdk_pacing";
    /**
     * All preference file names start with namePrefix. Renaming any of them loses what was stored
     * under the old name.
     */
    public static final String SP_LOAD_CAP = "fn_adsdk_load_cap";
    /**
     * Preference file of the device ids the SDK keeps (the OAID).
     */
    public static final String PREFS_NAME = "fn_adsdk_device";
    /**
     * Preference file of the cached values kept across runs.
     */
    public static final String configPrefName = "fn_adsdk_config";
    /**
     * Preference file of the ids of the own-offer ads shown last, per placement.
     */
    public static final String HISTORY_KEY = "fn_adsdk_history";

    /**
     * Keys of the tracking events: the ad format, the step, and the step's state or field.
     */
    public static final class TrackingKeys {
        public static final String INTERSTITIAL = "interstitial";
        public static final String LOAD = "load";
        public static final String SHOW = "show";
        public static final String START = "start";
        public static final String SHOW_EVENT = "show_event";
        public static final String CLICK_EVENT = "click_event";
        public static final String CLOSE_EVENT = "close_event";
        public static final String CATEGORY = "category";
        public static final String PLAY_START = "play_start";
        public static final String COMPLETE = "complete";
        public static final String CLICK = "click";
        public static final String TYPE = "type";
        public static final String ERROR = "error";
        public static final String SPLASH_TYPE = "splash";
        public static final String AD_LOAD = "ad_load";
        public static final String AD_CLICK = "ad_click";
        public static final String AD_TIMEOUT = "ad_timeout";
        /**
         * These names are camelCase, unlike the constants above, but their values are snake_case
         * like the rest.
         */
        public static final String loadedEvent = "loaded_event";
        public static final String shownEvent = "shown_event";
        public static final String clickedEvent = "clicked_event";
        public static final String eventCategory = "banner";
    }
}
