/*
 * Builds a DBHelper by resolving a RealmHelper from its provider and passing it to
 * AppModule.provideDBHelper. The module and provider are stored at construction, and each get
 * resolves the RealmHelper again and calls the module method again, with nothing cached in this
 * class.
 */
package com.ixvovia.dagger.di.module;

import com.ixvovia.dagger.db.DBHelper;
import com.ixvovia.dagger.db.RealmHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDBHelperFactory implements Factory<DBHelper> {
  private final AppModule module;

  private final Provider<RealmHelper> realmHelperProvider;

  public AppModule_ProvideDBHelperFactory(
      AppModule module, Provider<RealmHelper> realmHelperProvider) {
    this.module = module;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public DBHelper get() {
    return provideInstance(module, realmHelperProvider);
  }

  public static DBHelper provideInstance(
      AppModule module, Provider<RealmHelper> realmHelperProvider) {
    // The RealmHelper is fetched on every call, so whether it is shared depends on how the
    // supplied provider behaves.
    return proxyProvideDBHelper(module, realmHelperProvider.get());
  }

  public static AppModule_ProvideDBHelperFactory create(
      AppModule module, Provider<RealmHelper> realmHelperProvider) {
    return new AppModule_ProvideDBHelperFactory(module, realmHelperProvider);
  }

  /**
   * Lets a caller that already holds a RealmHelper build the DBHelper directly; a null result
   * fails with a NullPointerException.
   */
  public static DBHelper proxyProvideDBHelper(AppModule instance, RealmHelper realmHelper) {
    return Preconditions.checkNotNull(
        instance.provideDBHelper(realmHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
