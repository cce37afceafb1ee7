package com.fn.adsdk.bidding;

/**
 * Show counts of one ad type or unit for the current day and hour.
 */
public class ImpressionCounter {
    public int dayShowCount;
    public int hourShowCount;
    public int clicks;

    /**
     * The counts of one network unit, with the day and hour they belong to.
     */
    public static class UnitCounter {
        public String unitId;
        public String day;
        public String hour;
        /**
         * Nothing here resets the counts when day or hour changes; whoever updates them has to.
         */
        public int dayShowCount;
        public int hourShowCount;
        public int dayClicks;
        public long lastShowTime;
    }
}
