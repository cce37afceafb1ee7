/*
 * Network error sharing code 1013 with WifiOnlyError; only the message tells them apart.
 */
package com.fn.adsdk.error;

public class WifiReserveError extends NetworkError {
    public WifiReserveError() {
        super(1013, "download reserve wifi");
    }
}
