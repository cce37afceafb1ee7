package com.fn.adsdk.bidding_while;

/**
 * A show limit of a placement's strategy: at most showCountLimit shows a day (-1 for no limit),
 * at least showInterval ms apart.
 */
public class AdLimit {
    public String id;
    /**
     * -1 is the no-limit default; showInterval starts at 0, no gap required.
     */
    public int showCountLimit = -1;
    public long showInterval;

    public String getId() {
        return id;
    }
}
