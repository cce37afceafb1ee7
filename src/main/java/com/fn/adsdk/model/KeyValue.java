package com.fn.adsdk.model;

/*
 * Key/value pair; the extra constructor argument and the other setters are ignored.
 */
public class KeyValue {

    private String key;
    private String value;

    public KeyValue() {
    }

    /**
     * Only key and value are kept. extra is accepted for call compatibility.
     */
    public KeyValue(String key, String value, String extra) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setExpiry(long expiry) {
        //noop
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        //noop
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(String value) {
        // noop
    }
}
