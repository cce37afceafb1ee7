package com.fn.adsdk.bidding_while;

/**
 * An item waiting in a LoadQueue to go out in a batch; the queue's subclass knows what it sends.
 */
public interface QueueItem {
}
