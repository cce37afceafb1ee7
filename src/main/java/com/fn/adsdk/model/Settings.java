package com.fn.adsdk.model;

/**
 * Takes title, token, region and channel strings through a chained SettingsBuilder; build() passes
 * the builder itself to the Settings constructor.
 */
public class Settings {

    public Settings(SettingsBuilder builder) {

        String title = builder.title;
        String token = builder.token;
        String url = builder.url;
        String region = builder.region;
        String channel = builder.channel;
    }

    public static class SettingsBuilder {
        private String title;
        private String token;
        private String url;
        private String region;
        private String channel;

        /**
         * Each setter stores its argument and returns the same builder so calls can be chained;
         * fields never set stay null.
         */
        public SettingsBuilder title(String name) {
            title = name;
            return this;
        }

        public Settings build() {
            return new Settings(this);
        }

        public SettingsBuilder region(String region) {
            this.region = region;
            return this;
        }

        public SettingsBuilder token(String token) {
            this.token = token;
            return this;
        }

        public SettingsBuilder channel(String channel) {
            this.channel = channel;
            return this;
        }
    }
}
