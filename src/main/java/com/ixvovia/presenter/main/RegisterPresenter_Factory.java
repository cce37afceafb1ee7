/*
 * Builds RegisterPresenter for Dagger. get() forwards to provideInstance, which takes a
 * DataManager from the Provider and constructs a fresh presenter each time.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  /**
   * The source of the DataManager. It is read on each get() through provideInstance.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public RegisterPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RegisterPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static RegisterPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new RegisterPresenter(mDataManagerProvider.get());
  }

  public static RegisterPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new RegisterPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Constructs the presenter from a DataManager that is given directly, and no Provider is
   * involved.
   */
  public static RegisterPresenter newRegisterPresenter(DataManager mDataManager) {
    return new RegisterPresenter(mDataManager);
  }
}
