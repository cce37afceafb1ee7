/*
 * Produces the HttpHelper binding by resolving a RetrofitHelper and passing it to
 * AppModule.provideHttpHelper. The module and the RetrofitHelper provider are fixed at
 * construction; get, provideInstance and the proxy run in that order, and each call resolves the
 * RetrofitHelper anew.
 */
package com.ixvovia.dagger.di.module;

import com.ixvovia.dagger.http.HttpHelper;
import com.ixvovia.dagger.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    return provideInstance(module, retrofitHelperProvider);
  }

  public static HttpHelper provideInstance(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return proxyProvideHttpHelper(module, retrofitHelperProvider.get());
  }

  public static AppModule_ProvideHttpHelperFactory create(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }

  /**
   * Entry point for callers already holding a RetrofitHelper; a null return from the module
   * becomes a NullPointerException through checkNotNull instead of being propagated.
   */
  public static HttpHelper proxyProvideHttpHelper(AppModule instance, RetrofitHelper retrofitHelper) {
    return Preconditions.checkNotNull(
        instance.provideHttpHelper(retrofitHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
