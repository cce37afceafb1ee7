package com.fn.adsdk.download.aidl;

import java.util.List;

/**
 * Records whether any non-empty list of forbidden URLs has arrived; once set, the flag never goes
 * back to false.
 */
public abstract class ForbiddenChecker implements StringListCallback {
    // Becomes true once a non-empty list has been received
    private boolean forbidden = false;

    @Override
    public void addAll(List<String> forbiddenUrls) {
        // A null or empty list leaves the flag unchanged.
        if (forbiddenUrls != null && !forbiddenUrls.isEmpty()) {
            forbidden = true;
        }
    }

    @Override
    public boolean isEmpty() {
        return !forbidden;
    }
}
