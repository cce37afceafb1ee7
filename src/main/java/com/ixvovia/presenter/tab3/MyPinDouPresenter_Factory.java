/*
 * Supplies MyPinDouPresenter instances to Dagger, building each one from a DataManager obtained
 * through a Provider.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPinDouPresenter_Factory implements Factory<MyPinDouPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MyPinDouPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyPinDouPresenter get() {
    // Each get() asks the provider for a DataManager again and constructs a new presenter, so this
    // factory caches nothing.
    return provideInstance(mDataManagerProvider);
  }

  public static MyPinDouPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new MyPinDouPresenter(mDataManagerProvider.get());
  }

  public static MyPinDouPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MyPinDouPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds a presenter directly from a DataManager that is already resolved, without going through
   * a provider.
   */
  public static MyPinDouPresenter newMyPinDouPresenter(DataManager mDataManager) {
    return new MyPinDouPresenter(mDataManager);
  }
}
