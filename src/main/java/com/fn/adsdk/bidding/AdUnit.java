package com.fn.adsdk.bidding;

/**
 * One own-offer ad as the SDK keeps track of it: its id, and its kind (3 for the kind whose shown
 * ids are remembered).
 */
public interface AdUnit {
    String getId();

    int getType();
}
