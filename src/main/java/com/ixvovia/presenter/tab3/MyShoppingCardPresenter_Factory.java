/*
 * Supplies MyShoppingCardPresenter instances to Dagger from a Provider of DataManager, and also
 * offers static helpers to build a presenter or a factory directly.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyShoppingCardPresenter_Factory implements Factory<MyShoppingCardPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MyShoppingCardPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyShoppingCardPresenter get() {
    // Every call builds a fresh presenter and pulls a DataManager from the provider again, so
    // callers never share an instance through this factory.
    return provideInstance(mDataManagerProvider);
  }

  public static MyShoppingCardPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new MyShoppingCardPresenter(mDataManagerProvider.get());
  }

  public static MyShoppingCardPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new MyShoppingCardPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Skips the provider and wraps a DataManager the caller has already obtained.
   */
  public static MyShoppingCardPresenter newMyShoppingCardPresenter(DataManager mDataManager) {
    return new MyShoppingCardPresenter(mDataManager);
  }
}
