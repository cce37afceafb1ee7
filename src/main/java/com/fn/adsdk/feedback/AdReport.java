/*
 * Mutable record for one ad report. The constructor sets only the id and type; every other field
 * stays null or 0 until assigned.
 */
package com.fn.adsdk.feedback;

public final class AdReport {
    public String adId;
    public String adType;
    public ReportData reportData;
    public int startTimeMs;
    public int endTimeMs;
    public VideoPlayState playState;
    public int durationMs;
    public VideoViewRecord videoRecord;
    public int retryCount;

    public AdReport(String adId, String adType) {
        this.adId = adId;
        this.adType = adType;
    }
}
