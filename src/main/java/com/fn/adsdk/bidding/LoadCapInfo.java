package com.fn.adsdk.bidding;

/**
 * Loads of one ad type counted since startTime; stored as the text "count,startTime".
 */
public class LoadCapInfo {
    public int count;
    public long startTime;

    /**
     * Reads the stored text; text that does not parse leaves the counts as they were.
     */
    public void parse(String text) {
        // Example: "5,1000" gives count 5 and startTime 1000; "5" or "a,1000" change nothing. Null
        // text throws NullPointerException.
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return;
        }
        try {
            int c = Integer.parseInt(parts[0]);
            long t = Long.parseLong(parts[1]);
            // Both parts are parsed before either is assigned, so a bad second part never leaves
            // count changed alone.
            count = c;
            startTime = t;
        } catch (NumberFormatException e) {
        }
    }

    @Override
    public String toString() {
        return count + "," + startTime;
    }
}
