/*
 * dagger Factory that turns a Provider of DataManager into ModifyLoginPasswordPresenter instances.
 * create is the static entry point, and get delegates to provideInstance.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyLoginPasswordPresenter_Factory implements Factory<ModifyLoginPasswordPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ModifyLoginPasswordPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ModifyLoginPasswordPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  /**
   * Calls the provider's get once and passes the result to the constructor, so each call yields a
   * new presenter.
   */
  public static ModifyLoginPasswordPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new ModifyLoginPasswordPresenter(mDataManagerProvider.get());
  }

  public static ModifyLoginPasswordPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ModifyLoginPasswordPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Skips the provider entirely for callers holding a DataManager.
   */
  public static ModifyLoginPasswordPresenter newModifyLoginPasswordPresenter(
      DataManager mDataManager) {
    return new ModifyLoginPasswordPresenter(mDataManager);
  }
}
