package com.fn.adsdk.floating;

/**
 * An SDK error: the SDK's code, plus the code and message the ad network gave, if any.
 */
public class AdError2 {
    private final String code;
    private final String platformCode;
    private final String platformMessage;

    AdError2(String code, String platformCode, String platformMessage) {
        this.code = code;
        this.platformCode = platformCode;
        this.platformMessage = platformMessage;
    }

    public String getCode() {
        return code;
    }

    /**
     * No separate category is kept: this is the SDK code again.
     */
    public String getCategory() {
        return code;
    }

    public String getMessage() {
        return platformMessage;
    }

    /**
     * This is the network's code, which is empty when the SDK raised the error itself.
     */
    public String getDetail() {
        return platformCode;
    }
}
