/*
 * Yields the CommonApi binding by resolving a Retrofit from the stored provider and passing it to
 * HttpModule.provideCommonService. Which Retrofit arrives is set by the provider handed to create
 * or the constructor, not by this class.
 */
package com.ixvovia.dagger.di.module;

import com.ixvovia.http.api.CommonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideCommonServiceFactory implements Factory<CommonApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideCommonServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static CommonApi provideInstance(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is resolved on each call and the module method runs again each time, so any
    // sharing of the service depends on wrapping outside this class.
    return proxyProvideCommonService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideCommonServiceFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideCommonServiceFactory(module, retrofitProvider);
  }

  /**
   * checkNotNull rejects a null service with a NullPointerException.
   */
  public static CommonApi proxyProvideCommonService(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideCommonService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
