/*
 * Keeps the Activity passed at construction and offers it to an ActivityScope component.
 */
package com.ixvovia.dagger.di.module;

import android.app.Activity;

import com.ixvovia.dagger.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Returns the constructor's Activity unchanged and does no null check itself; the factory
     * checks.
     */
    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
