/*
 * Dagger factory for RetrofitHelper. It keeps providers for the two services and asks them for
 * instances only when a helper is built.
 */
package com.ixvovia.dagger.http;

import com.ixvovia.http.api.CommonApi;
import com.ixvovia.http.api.OtherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RetrofitHelper; each get builds a new helper around the two services.
 */
public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<OtherApi> otherApiProvider;

  public RetrofitHelper_Factory(
      Provider<CommonApi> commonApiProvider, Provider<OtherApi> otherApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.otherApiProvider = otherApiProvider;
  }

  @Override
  public RetrofitHelper get() {
    // Each call builds a new RetrofitHelper and asks the providers again, so whether the services
    // are shared depends on how those providers are scoped.
    return provideInstance(commonApiProvider, otherApiProvider);
  }

  public static RetrofitHelper provideInstance(
      Provider<CommonApi> commonApiProvider, Provider<OtherApi> otherApiProvider) {
    // Calls commonApiProvider before otherApiProvider, matching the constructor's argument order.
    return new RetrofitHelper(commonApiProvider.get(), otherApiProvider.get());
  }

  public static RetrofitHelper_Factory create(
      Provider<CommonApi> commonApiProvider, Provider<OtherApi> otherApiProvider) {
    return new RetrofitHelper_Factory(commonApiProvider, otherApiProvider);
  }

  /**
   * Builds a helper straight from ready services, bypassing the providers.
   */
  public static RetrofitHelper newRetrofitHelper(CommonApi commonApi, OtherApi otherApi) {
    return new RetrofitHelper(commonApi, otherApi);
  }
}
