/*
 * dagger Factory for MyOrderFragmentPresenter. It stores the Provider of DataManager given to
 * create, and each get call resolves it through provideInstance into a new presenter.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderFragmentPresenter_Factory implements Factory<MyOrderFragmentPresenter> {
  /**
   * Read on every get and never replaced after construction.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public MyOrderFragmentPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyOrderFragmentPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static MyOrderFragmentPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new MyOrderFragmentPresenter(mDataManagerProvider.get());
  }

  public static MyOrderFragmentPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MyOrderFragmentPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds the presenter directly from a DataManager, for callers that do not go through the
   * provider.
   */
  public static MyOrderFragmentPresenter newMyOrderFragmentPresenter(DataManager mDataManager) {
    return new MyOrderFragmentPresenter(mDataManager);
  }
}
