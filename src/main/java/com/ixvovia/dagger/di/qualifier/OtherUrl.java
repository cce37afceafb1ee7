package com.ixvovia.dagger.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the Retrofit that serves OtherApi.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface OtherUrl {
}
