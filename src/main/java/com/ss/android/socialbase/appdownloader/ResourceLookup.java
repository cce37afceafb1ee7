/*
 * Resolves Android resource ids from a resource name and type through Resources.getIdentifier.
 * Most methods use the app context from DownloadComponentManager unless a Context or package name
 * is passed in. A lookup returns 0 when getIdentifier finds no match or when the lookup throws, so
 * callers must check for 0 before using an id.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

/**
 * 按名称从宿主 apk 的 Resources 现查资源 id，查不到或出错时返 0。
 */
public class ResourceLookup {

    public static int getStringId(Context context, String name) {
        try {
            // Searches under the given context's own package. A null context throws inside the try
            // and so yields 0.
            return context.getResources().getIdentifier(name, "string", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getLayoutId(String name) {
        try {
            // Layouts are looked up only in the host app's own package.
            return DownloadComponentManager.getAppContext().getResources().getIdentifier(name, "layout", DownloadComponentManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getDrawableId(String drawableName, String packageName) {
        try {
            // Searches the caller-given package instead of the host's; a name not found there
            // gives 0.
            return DownloadComponentManager.getAppContext().getResources().getIdentifier(drawableName, "drawable", packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getDrawableId(String drawableName) {
        try {
            // The inner call already catches its own errors, so this try only covers getAppContext
            // or getPackageName throwing.
            return getDrawableId(drawableName,
                    DownloadComponentManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getStringId(String name) {
        // Here getAppContext runs outside any try, so an exception from it reaches the caller
        // instead of turning into 0.
        return getStringId(DownloadComponentManager.getAppContext(), name);
    }

    public static int getAttrId(String name, String packageName) {
        try {
            // Takes an explicit package, so attributes outside the host package can also be
            // resolved.
            return DownloadComponentManager.getAppContext().getResources().getIdentifier(name, "attr", packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getStyleId(String name) {
        try {
            return DownloadComponentManager.getAppContext().getResources().getIdentifier(name, "style", DownloadComponentManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getViewId(String viewId) {
        try {
            // Expects the entry name of a view id, the part after @+id/, not a numeric id.
            return DownloadComponentManager.getAppContext().getResources().getIdentifier(viewId, "id", DownloadComponentManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getColorId(String colorId) {
        try {
            return DownloadComponentManager.getAppContext().getResources().getIdentifier(colorId, "color", DownloadComponentManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
