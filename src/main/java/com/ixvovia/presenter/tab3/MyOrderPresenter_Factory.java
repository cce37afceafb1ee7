/*
 * dagger Factory that makes MyOrderPresenter objects from a stored Provider of DataManager,
 * resolving the provider once per get or provideInstance call.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MyOrderPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyOrderPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static MyOrderPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new MyOrderPresenter(mDataManagerProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so nothing is fetched until get runs.
   */
  public static MyOrderPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MyOrderPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds a presenter from a DataManager directly, skipping the provider.
   */
  public static MyOrderPresenter newMyOrderPresenter(DataManager mDataManager) {
    return new MyOrderPresenter(mDataManager);
  }
}
