package com.ixvovia;

import android.app.Application;

import com.ixvovia.utils.Utils;

/**
 * The app's Application: gives Utils the Application (activity stack, restart check, the Dagger
 * AppComponent) and the context that SPUtils and the other utils read.
 */
public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity is created, so Utils is ready in every screen's onCreate.
        Utils.initApplication(this);
        Utils.initContext(this);
    }
}
