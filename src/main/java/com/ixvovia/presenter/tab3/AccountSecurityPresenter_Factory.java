/*
 * Supplies AccountSecurityPresenter instances for Dagger. get() pulls a DataManager from the held
 * Provider and builds a new presenter on every call, with no caching. The static helpers create
 * the factory or a presenter directly.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSecurityPresenter_Factory implements Factory<AccountSecurityPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AccountSecurityPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AccountSecurityPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static AccountSecurityPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new AccountSecurityPresenter(mDataManagerProvider.get());
  }

  public static AccountSecurityPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new AccountSecurityPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Skips the Provider entirely and uses the given DataManager as is.
   */
  public static AccountSecurityPresenter newAccountSecurityPresenter(DataManager dataManager) {
    return new AccountSecurityPresenter(dataManager);
  }
}
