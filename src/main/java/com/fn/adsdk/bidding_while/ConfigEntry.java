package com.fn.adsdk.bidding_while;

/**
 * One kept setting: its key and type, its value, and when it was last written (ms, as text).
 */
public class ConfigEntry {
    private String key;
    private String type;
    private String value;
    /**
     * The write time is kept as text in ms. Parse it before comparing, because string order
     * differs from numeric order once the lengths differ, e.g. "999" sorts after "1000".
     */
    private String lastUpdateTime;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
