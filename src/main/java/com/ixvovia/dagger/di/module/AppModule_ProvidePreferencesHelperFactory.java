/*
 * Exposes the PreferencesHelper binding by handing an ImplPreferencesHelper to
 * AppModule.providePreferencesHelper, so code asking for the PreferencesHelper type receives
 * whatever the module returns for that implementation. The module and the implementation provider
 * are stored once, and each get resolves the implementation and calls the module again.
 */
package com.ixvovia.dagger.di.module;

import com.ixvovia.dagger.prefs.ImplPreferencesHelper;
import com.ixvovia.dagger.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory
    implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(
      AppModule module,
      Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    this.module = module;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    return provideInstance(module, implPreferencesHelperProvider);
  }

  public static PreferencesHelper provideInstance(
      AppModule module,
      Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    // Whether the same ImplPreferencesHelper comes back across calls is decided by the supplied
    // provider, since nothing is kept here.
    return proxyProvidePreferencesHelper(module, implPreferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferencesHelperFactory create(
      AppModule module,
      Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, implPreferencesHelperProvider);
  }

  /**
   * A null from the module makes checkNotNull throw a NullPointerException with the message below,
   * so the interface binding is never null.
   */
  public static PreferencesHelper proxyProvidePreferencesHelper(
      AppModule instance,
      ImplPreferencesHelper implPreferencesHelper) {
    return Preconditions.checkNotNull(
        instance.providePreferencesHelper(implPreferencesHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
