package com.fn.adsdk.publish;

import android.content.Context;

/**
 * Looks the app's resources up by name, for the SDK's own texts and layouts.
 */
public final class ResourceUtil {
    /**
     * @param type the resource type ("string", "layout", "id", ...)
     * @return the resource's id, 0 when the app has none of that name
     */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
