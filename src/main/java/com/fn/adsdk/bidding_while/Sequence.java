package com.fn.adsdk.bidding_while;

/**
 * Numbers the finishes of a head-bidding round, so their result tasks can be told apart in order.
 */
public final class Sequence {
    private int last;

    /**
     * Synchronized so that concurrent finishes never get the same number. The first call returns
     * 1.
     */
    public synchronized int next() {
        return ++last;
    }
}
