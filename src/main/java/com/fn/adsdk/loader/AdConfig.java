/*
 * Holds the settings for one ad request: type, width, height, bid id, interval, count and timeout.
 * Values are set only through the nested builder, because the outer class has getters but no
 * setters. Any value the builder never sets stays at 0, or null for the bid id.
 * ImageLoader.applyConfig later copies these values onto a request's CacheSpec.
 */
package com.fn.adsdk.loader;

public final class AdConfig {
    private String bidId;
    private int count;
    private int height;
    private int interval;
    private int timeout;
    private int type;
    private int width;

    public AdConfig() {
    }

    public final int getTimeout() {
        return this.timeout;
    }

    public final int getType() {
        return this.type;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final String getBidId() {
        return this.bidId;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * Each setter returns the same builder, so calls can be chained before build().
     */
    public static final class AdConfigBuilder {
        private String bidId;
        private int count;
        private int height;
        private int interval;
        private int timeout;
        private int type;
        private int width;

        public AdConfigBuilder() {
        }

        public final AdConfigBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public final AdConfigBuilder setBidId(String bidId) {
            this.bidId = bidId;
            return this;
        }

        /**
         * Each call makes a new AdConfig from the builder's current values, so changing the
         * builder afterwards does not change configs already built. The nested class may assign
         * the outer class's private fields directly.
         */
        public final AdConfig build() {
            AdConfig adConfig = new AdConfig();
            adConfig.type = this.type;
            adConfig.width = this.width;
            adConfig.height = this.height;
            adConfig.bidId = this.bidId;
            adConfig.interval = this.interval;
            adConfig.count = this.count;
            adConfig.timeout = this.timeout;
            return adConfig;
        }

        public final AdConfigBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public final AdConfigBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public final AdConfigBuilder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public final AdConfigBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public final AdConfigBuilder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }
    }

}
