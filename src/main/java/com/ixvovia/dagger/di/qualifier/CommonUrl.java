package com.ixvovia.dagger.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the Retrofit that serves CommonApi.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface CommonUrl {
}
