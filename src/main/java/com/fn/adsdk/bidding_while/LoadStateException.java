/*
 * Unchecked exception that carries an AdError2 load state for the caller to read.
 */
package com.fn.adsdk.bidding_while;

import com.fn.adsdk.floating.AdError2;

public final class LoadStateException extends IllegalStateException {
    public AdError2 state;

    public LoadStateException(AdError2 status, String message) {
        this.state = status;
    }
}
