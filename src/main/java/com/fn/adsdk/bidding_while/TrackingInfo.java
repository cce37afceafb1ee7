/*
 * A mutable bean for the tracking data of one loaded ad, filled field by field through public
 * fields and setters as the ad moves from load to show. Other classes read some public fields
 * directly, such as adUnitId in ImpressionRecorder and TrackingSession, so a field and its getter
 * return the same value. TrackingSession.finish reads both start times and writes the load's
 * duration back. getKey switches from cacheKey to trackingId once a tracking id is set. Nothing is
 * validated or synchronized.
 */
package com.fn.adsdk.bidding_while;

/**
 * The tracking data of one loaded ad: its request, placement and network unit, the strategy values
 * it was loaded under, and its show counts. Fields are filled as the ad goes from load to show.
 */
public class TrackingInfo {
    /**
     * The placement and the scenario it is shown in.
     */
    public String adUnitId;
    public String scenario;
    /**
     * The ad format ("1" rewarded video, "3" interstitial).
     */
    public String adType;
    /**
     * Public and also behind getPlacementId and setPlacementId; both reach the same field, so a
     * direct write is seen by the getter.
     */
    public String placementId;
    public double adPrice;
    public int adRatio;
    public int interval;
    public int isClock;
    public String sourceName;
    public String networkKey;
    public String networkSDKVersion;
    /**
     * Set when the ad is handed out for showing: the id its showing is tracked under.
     */
    public String trackingId;
    /**
     * Reachable only through getRequestId and setRequestId; null until set.
     */
    private String requestId;
    /**
     * The ad source the ad came from, whether the load went through (status "1") or not ("0"),
     * and whether its outcome is still to be reported.
     */
    private String sourceId;
    /**
     * Stored as the text setStatus is given; no check keeps it to "1" or "0".
     */
    private String status;
    /**
     * Defaults to false until setNeedReport runs.
     */
    private boolean needReport;
    private String unitId;
    private String cacheKey;
    /**
     * startTime and startElapsedTime are read by TrackingSession.finish, which passes both, with
     * the current System.currentTimeMillis(), to TrackingUtil.calcDuration and stores the result
     * through setDuration; each stays 0 when not written.
     */
    private long startTime;
    private long startElapsedTime;
    /**
     * Written by TrackingSession.finish each time it runs, so a second finish overwrites the first
     * duration.
     */
    private long duration;
    private String showId;
    private int refreshState;
    /**
     * Kept as text, whereas AdConfig holds the placement's unit group id as an int, so a value
     * copied across must be converted.
     */
    private String unitGroupId;
    private String capKey;
    private int priority;
    private double floorPrice;
    private int trackingOrder;
    /**
     * Public like adUnitId, yet also set by setSourceType; either way writes the same field.
     */
    public int sourceType;
    private int dayImpressions;
    private int dayClicks;
    /**
     * Unlike AdConfig.AdConfigEntry, whose dailyCap, hourlyCap and impressionCap start at -1 to
     * switch a cap off, these three start at 0 until their setters run.
     */
    private int dailyCap;
    private int hourlyCap;
    private int impressionCap;
    private int displayMode;
    private int networkFirmId;
    private int sortIndex;
    private String networkName;
    private String adapterClassName;
    private String offerId;
    private int adSourceCount;
    private int hopNo;
    private String offerName;
    private int format;
    private String dualModel;
    private String publisherManagerID;
    private String creativeId;
    private int cloaedRate;
    private int displayTime;
    private String pubId;
    private int loadModel;
    private int clickVolume;
    private int showVolume;
    private String currency;
    private int pubishNo;
    private int adSourceNo;
    private int algoVersion;
    private String appConfig;
    private int trafficGroupId;
    private int placementShowcount;
    private int placementClickcount;
    private int showCount;
    private int clickCount;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNeedReport(boolean needReport) {
        this.needReport = needReport;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * The key the ad waits under in the cache: its tracking id once it has one.
     */
    public String getKey() {
        // Example: with cacheKey "c1" and no trackingId this gives "c1"; once trackingId is "t9"
        // it gives "t9", so a lookup made with the old key no longer matches what getKey returns.
        return trackingId != null ? trackingId : cacheKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartElapsedTime() {
        return startElapsedTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public int getRefreshState() {
        return refreshState;
    }

    public void setUnitGroupId(String unitGroupId) {
        this.unitGroupId = unitGroupId;
    }

    public void setCapKey(String capKey) {
        this.capKey = capKey;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Any int is stored; getPriority returns it unchanged, and it is 0 by default.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void setTrackingOrder(int trackingOrder) {
        this.trackingOrder = trackingOrder;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setDayImpressions(int dayImpressions) {
        this.dayImpressions = dayImpressions;
    }

    public void setDayClicks(int dayClicks) {
        this.dayClicks = dayClicks;
    }

    public void setDailyCap(int dailyCap) {
        this.dailyCap = dailyCap;
    }

    public void setHourlyCap(int hourlyCap) {
        this.hourlyCap = hourlyCap;
    }

    public void setImpressionCap(int impressionCap) {
        this.impressionCap = impressionCap;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setNetworkFirmId(int networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setAdapterClassName(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setAdSourceCount(int adSourceCount) {
        this.adSourceCount = adSourceCount;
    }

    public void setHopNo(int hopNo) {
        this.hopNo = hopNo;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setDualModel(String dualModel) {
        this.dualModel = dualModel;
    }

    public void setPublisherManagerID(String publisherManagerID) {
        this.publisherManagerID = publisherManagerID;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setCloaedRate(int cloaedRate) {
        this.cloaedRate = cloaedRate;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    public void setPubId(String pubId) {
        this.pubId = pubId;
    }

    public void setLoadModel(int loadModel) {
        this.loadModel = loadModel;
    }

    public void setClickVolume(int clickVolume) {
        this.clickVolume = clickVolume;
    }

    public void setShowVolume(int showVolume) {
        this.showVolume = showVolume;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPubishNo(int pubishNo) {
        this.pubishNo = pubishNo;
    }

    public void setAdSourceNo(int adSourceNo) {
        this.adSourceNo = adSourceNo;
    }

    public void setAlgoVersion(int algoVersion) {
        this.algoVersion = algoVersion;
    }

    public void setAppConfig(String appConfig) {
        this.appConfig = appConfig;
    }

    public void setTrafficGroupId(int trafficGroupId) {
        this.trafficGroupId = trafficGroupId;
    }

    public void setPlacementShowcount(int placementShowcount) {
        this.placementShowcount = placementShowcount;
    }

    public void setPlacementClickcount(int placementClickcount) {
        this.placementClickcount = placementClickcount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * The ad format, as adType.
     */
    public String getType() {
        return adType;
    }

    /**
     * Stores any string unchecked; getType and the public adType field return it as is.
     */
    public void setAdType(String adType) {
        this.adType = adType;
    }
}
