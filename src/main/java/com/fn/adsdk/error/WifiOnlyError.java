/*
 * Network error with code 1013 and a fixed Wi-Fi-only message.
 */
package com.fn.adsdk.error;

public class WifiOnlyError extends NetworkError {
    public WifiOnlyError() {
        super(1013, "download only wifi");
    }
}
