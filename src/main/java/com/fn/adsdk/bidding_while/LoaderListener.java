/*
 * Starts a load that reports to a LoadCallback, and sets a loading flag.
 */
package com.fn.adsdk.bidding_while;

public interface LoaderListener {
    void load(LoadCallback callback);

    void setLoading(boolean isLoading);
}
