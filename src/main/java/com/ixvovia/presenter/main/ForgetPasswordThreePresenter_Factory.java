/*
 * Builds ForgetPasswordThreePresenter for Dagger. get() delegates to provideInstance, which takes
 * a DataManager from the Provider on each call and constructs a new presenter with it.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordThreePresenter_Factory implements Factory<ForgetPasswordThreePresenter> {
  /**
   * The source of DataManager instances. It is stored by the constructor and read only through
   * provideInstance.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public ForgetPasswordThreePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ForgetPasswordThreePresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static ForgetPasswordThreePresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new ForgetPasswordThreePresenter(mDataManagerProvider.get());
  }

  public static ForgetPasswordThreePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ForgetPasswordThreePresenter_Factory(mDataManagerProvider);
  }

  /**
   * Constructs the presenter directly from a DataManager the caller already holds, without going
   * through the Provider.
   */
  public static ForgetPasswordThreePresenter newForgetPasswordThreePresenter(DataManager mDataManager) {
    return new ForgetPasswordThreePresenter(mDataManager);
  }
}
