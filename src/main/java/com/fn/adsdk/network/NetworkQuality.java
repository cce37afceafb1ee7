package com.fn.adsdk.network;

/**
 * How good the current connection is, worst first.
 */
public enum NetworkQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT
}
