/*
 * Offers the Activity that hosts the given Fragment to a FragmentScope component.
 */
package com.ixvovia.dagger.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.ixvovia.dagger.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The Activity the fragment is attached to.
     */
    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // Read when provided, not at construction; getActivity returns null if the fragment is not
        // attached, and the factory then throws.
        return fragment.getActivity();
    }
}
