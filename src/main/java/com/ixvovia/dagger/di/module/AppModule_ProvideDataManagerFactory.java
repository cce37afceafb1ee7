/*
 * Assembles the DataManager from an HttpHelper, a DBHelper and a PreferencesHelper, each pulled
 * from its own provider and handed to AppModule.provideDataManager. Control runs from get to
 * provideInstance to the proxy, which rejects a null result. The class keeps the module and the
 * three providers and caches nothing, so every get resolves all three dependencies and calls the
 * module method once more.
 */
package com.ixvovia.dagger.di.module;

import com.ixvovia.dagger.DataManager;
import com.ixvovia.dagger.db.DBHelper;
import com.ixvovia.dagger.http.HttpHelper;
import com.ixvovia.dagger.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<DBHelper> dBHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideDataManagerFactory(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<DBHelper> dBHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.dBHelperProvider = dBHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    return provideInstance(
        module, httpHelperProvider, dBHelperProvider, preferencesHelperProvider);
  }

  public static DataManager provideInstance(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<DBHelper> dBHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // Java evaluates these arguments left to right, so the HTTP helper is resolved first, then the
    // database helper, then the preferences helper, and a failure in an earlier provider stops the
    // later ones from being touched.
    return proxyProvideDataManager(
        module, httpHelperProvider.get(), dBHelperProvider.get(), preferencesHelperProvider.get());
  }

  public static AppModule_ProvideDataManagerFactory create(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<DBHelper> dBHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(
        module, httpHelperProvider, dBHelperProvider, preferencesHelperProvider);
  }

  /**
   * Argument order must match provideDataManager's parameters; if the module returns null,
   * checkNotNull throws a NullPointerException carrying the message below rather than passing null
   * on.
   */
  public static DataManager proxyProvideDataManager(
      AppModule instance,
      HttpHelper httpHelper,
      DBHelper dBHelper,
      PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNull(
        instance.provideDataManager(httpHelper, dBHelper, preferencesHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
