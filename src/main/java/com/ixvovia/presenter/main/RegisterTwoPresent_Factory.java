/*
 * Builds RegisterTwoPresent for Dagger. get() calls the static provideInstance, which takes a
 * DataManager from the stored Provider and returns a new presenter each time.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterTwoPresent_Factory implements Factory<RegisterTwoPresent> {
  /**
   * Stored by the constructor and read once for each presenter built through get().
   */
  private final Provider<DataManager> mDataManagerProvider;

  public RegisterTwoPresent_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RegisterTwoPresent get() {
    return provideInstance(mDataManagerProvider);
  }

  public static RegisterTwoPresent provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new RegisterTwoPresent(mDataManagerProvider.get());
  }

  public static RegisterTwoPresent_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new RegisterTwoPresent_Factory(mDataManagerProvider);
  }

  /**
   * Builds the presenter from a DataManager the caller provides, without using the Provider.
   */
  public static RegisterTwoPresent newRegisterTwoPresent(DataManager mDataManager) {
    return new RegisterTwoPresent(mDataManager);
  }
}
