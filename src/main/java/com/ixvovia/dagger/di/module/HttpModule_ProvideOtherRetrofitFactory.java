/*
 * Produces a second Retrofit binding from a Retrofit.Builder and an OkHttpClient through
 * HttpModule.provideOtherRetrofit. It takes the same inputs as
 * HttpModule_ProvideCommonRetrofitFactory, so what sets the two Retrofit instances apart is only
 * what the module's two methods do with them.
 */
package com.ixvovia.dagger.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideOtherRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideOtherRetrofitFactory(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, builderProvider, clientProvider);
  }

  public static Retrofit provideInstance(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    // The builder is resolved before the client in argument order, and both providers are called
    // on every get.
    return proxyProvideOtherRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HttpModule_ProvideOtherRetrofitFactory create(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideOtherRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * A null from provideOtherRetrofit becomes a NullPointerException with the message below.
   */
  public static Retrofit proxyProvideOtherRetrofit(
      HttpModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideOtherRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
