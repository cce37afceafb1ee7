/*
 * Builds MainPresenter for Dagger. get() delegates to provideInstance, which takes a DataManager
 * from the Provider and returns a new presenter on each call.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Stored by the constructor and read only through provideInstance.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public MainPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static MainPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new MainPresenter(mDataManagerProvider.get());
  }

  public static MainPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MainPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds the presenter straight from the given DataManager, without using the Provider.
   */
  public static MainPresenter newMainPresenter(DataManager mDataManager) {
    return new MainPresenter(mDataManager);
  }
}
