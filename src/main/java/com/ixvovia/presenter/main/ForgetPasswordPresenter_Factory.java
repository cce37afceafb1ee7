/*
 * Builds ForgetPasswordPresenter for Dagger. get() forwards to the static provideInstance, which
 * takes a DataManager from the stored Provider and passes it to the constructor, so each get()
 * returns a new presenter.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  /**
   * The Provider is read only inside provideInstance, once for each get().
   */
  private final Provider<DataManager> mDataManagerProvider;

  public ForgetPasswordPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static ForgetPasswordPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new ForgetPasswordPresenter(mDataManagerProvider.get());
  }

  public static ForgetPasswordPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ForgetPasswordPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds the presenter from a DataManager that the caller supplies and does not use any
   * Provider.
   */
  public static ForgetPasswordPresenter newForgetPasswordPresenter(DataManager mDataManager) {
    return new ForgetPasswordPresenter(mDataManager);
  }
}
