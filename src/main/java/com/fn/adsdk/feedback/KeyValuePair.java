/*
 * Holds one key string and one value string, taken from the first and third constructor arguments.
 */
package com.fn.adsdk.feedback;

public final class KeyValuePair {
    public String key;
    public String value;

    // 第二个参数不被保存
    public KeyValuePair(String key, String value1, String value) {
        this.key = key;
        this.value = value;
    }
}
