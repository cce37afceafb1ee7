/*
 * Lazily created single shared instance; the synchronized getter stops concurrent first calls from
 * creating two.
 */
package com.fn.adsdk.bidding_while;

public final class SharedInstance {
    private static SharedInstance instance;

    private SharedInstance() {
    }

    public static synchronized SharedInstance getInstance() {
        if (instance == null) {
            instance = new SharedInstance();
        }
        return instance;
    }
}
