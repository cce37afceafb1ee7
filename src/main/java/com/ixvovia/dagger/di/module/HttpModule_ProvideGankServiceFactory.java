/*
 * Yields the OtherApi binding by resolving a Retrofit from the stored provider and passing it to
 * HttpModule.provideGankService. The Retrofit used is whatever the provider supplied at
 * construction returns.
 */
package com.ixvovia.dagger.di.module;

import com.ixvovia.http.api.OtherApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideGankServiceFactory implements Factory<OtherApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideGankServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OtherApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static OtherApi provideInstance(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Resolves the Retrofit and calls the module on every get; nothing is cached here.
    return proxyProvideGankService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideGankServiceFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideGankServiceFactory(module, retrofitProvider);
  }

  /**
   * A null service from provideGankService makes checkNotNull throw a NullPointerException.
   */
  public static OtherApi proxyProvideGankService(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideGankService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
