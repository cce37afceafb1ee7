/*
 * Supplies the AppApplication binding by delegating to AppModule.provideApplicationContext: get
 * forwards to provideInstance, which calls the proxy, and the proxy rejects a null result.
 */
package com.ixvovia.dagger.di.module;

import com.ixvovia.AppApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory
    implements Factory<AppApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppApplication get() {
    return provideInstance(module);
  }

  public static AppApplication provideInstance(AppModule module) {
    return proxyProvideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message when the module
   * returns null, so callers never receive null.
   */
  public static AppApplication proxyProvideApplicationContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
