/*
 * Builds ForgetPasswordTwoPresent for Dagger. get() calls provideInstance, which takes a
 * DataManager from the stored Provider and constructs a fresh presenter each time.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordTwoPresent_Factory implements Factory<ForgetPasswordTwoPresent> {
  /**
   * Supplies the DataManager. It is read once for each presenter built through get().
   */
  private final Provider<DataManager> mDataManagerProvider;

  public ForgetPasswordTwoPresent_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ForgetPasswordTwoPresent get() {
    return provideInstance(mDataManagerProvider);
  }

  public static ForgetPasswordTwoPresent provideInstance(Provider<DataManager> mDataManagerProvider
  ) {
    return new ForgetPasswordTwoPresent(mDataManagerProvider.get());
  }

  public static ForgetPasswordTwoPresent_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ForgetPasswordTwoPresent_Factory(mDataManagerProvider);
  }

  /**
   * Takes the DataManager directly and bypasses the Provider.
   */
  public static ForgetPasswordTwoPresent newForgetPasswordTwoPresent(DataManager mDataManager) {
    return new ForgetPasswordTwoPresent(mDataManager);
  }
}
