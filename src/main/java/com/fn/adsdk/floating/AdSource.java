/*
 * Abstract ad source description holding a network firm id, a source id and a class name; only the
 * source id has a setter, and subclasses supply the format and the request parameters.
 */
package com.fn.adsdk.floating;

import java.util.Map;

public abstract class AdSource {
    protected int networkFirmId;
    protected String adSourceId;
    protected String className;

    public String getAdSourceId() {
        return adSourceId;
    }
    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
    public String getClassName() {
        return className;
    }
    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public abstract void setFormat(String adFormat);
    public abstract Map<String, Object> getRequestParamMap();
}
