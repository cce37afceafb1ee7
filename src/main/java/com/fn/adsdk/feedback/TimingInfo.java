package com.fn.adsdk.feedback;

/**
 * One show limit's record: the day it counts, the shows that day, the limit's id, its interval
 * and count cap, and the last show time; all default to null or 0.
 */
public final class TimingInfo {
    public String day;
    public int showsToday;
    public String limitId;
    public long showInterval;
    public long lastShowTime;
    public int showCountLimit;
}
