/*
 * Builds LoginPresenter for Dagger. get() calls provideInstance, which takes a DataManager from
 * the stored Provider and constructs a new presenter with it.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * The Provider is read once for each get(), inside provideInstance.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public LoginPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static LoginPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new LoginPresenter(mDataManagerProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LoginPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Constructs the presenter from a DataManager the caller supplies, without using the Provider.
   */
  public static LoginPresenter newLoginPresenter(DataManager mDataManager) {
    return new LoginPresenter(mDataManager);
  }
}
