/*
 * Mutable holder of one ad request's settings; every field starts null or 0 and is set directly by
 * callers.
 */
package com.fn.adsdk.feedback;

import com.fn.adsdk.bidding.AdStyle;
import com.fn.adsdk.floating.AdRequestListener;

public final class AdRequestParams {
    public String placementId;
    public String slotId;
    public String requestId;
    public int width;
    public AdStyle style;
    public int timeoutMs;
    public AdRequestListener adListener;
}
