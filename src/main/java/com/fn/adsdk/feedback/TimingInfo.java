package com.fn.adsdk.feedback;

/**
 * Plain holder of token timing fields; all default to null or 0.
 */
public final class TimingInfo {
    public String token;
    public int priority;
    public String label;
    public long startTime;
    public long expireTime;
    public int retryCount;
}
