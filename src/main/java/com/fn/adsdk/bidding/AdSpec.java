package com.fn.adsdk.bidding;

/**
 * What an own-offer ad must be: its kind and size, the bid it answers, and its show and cache
 * limits (how many ads to remember, the least interval between shows, how many, the timeout).
 */
public class AdSpec {
    /**
     * Plain holder: setters take any value with no range check; unset fields stay 0 and bidId
     * stays null.
     */
    private int type;
    private int width;
    private int height;
    private String bidId;
    private int cacheLimit;
    private int interval;
    private int count;
    private int timeout;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public int getCacheLimit() {
        return cacheLimit;
    }

    public void setCacheLimit(int cacheLimit) {
        this.cacheLimit = cacheLimit;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
