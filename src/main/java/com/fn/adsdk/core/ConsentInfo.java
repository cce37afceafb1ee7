package com.fn.adsdk.core;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The user's data consent level as the settings give it ("gdpr_consent"), and which networks have
 * been told it in this process.
 */
public final class ConsentInfo {
    public static final int UNKNOWN = -1;
    /**
     * Static, so a network marked through any ConsentInfo counts as told for every other one in
     * the process; the synchronized wrapper lets threads add and check at once.
     */
    private static final Set<Integer> SENT = Collections.synchronizedSet(new HashSet<Integer>());
    private final int consent;

    private ConsentInfo(int consent) {
        this.consent = consent;
    }

    /**
     * @param settings the SDK's settings as JSON text, or null when there are none
     */
    public static ConsentInfo of(String settings) {
        int consent = UNKNOWN;
        // Null or malformed settings leave the level at UNKNOWN.
        try {
            consent = new JSONObject(settings).optInt("gdpr_consent", UNKNOWN);
        } catch (Exception e) {
        }
        return new ConsentInfo(consent);
    }

    public int getConsent() {
        return consent;
    }

    public boolean isSent(int networkId) {
        return SENT.contains(networkId);
    }

    public void markSent(int networkId) {
        SENT.add(networkId);
    }
}
