/*
 * dagger Factory for MyBankCardPresenter that keeps a Provider of DataManager and asks it for a
 * DataManager each time get or provideInstance runs.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBankCardPresenter_Factory implements Factory<MyBankCardPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MyBankCardPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyBankCardPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static MyBankCardPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new MyBankCardPresenter(mDataManagerProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static MyBankCardPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MyBankCardPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds the presenter from a DataManager already resolved, without any provider.
   */
  public static MyBankCardPresenter newMyBankCardPresenter(DataManager mDataManager) {
    return new MyBankCardPresenter(mDataManager);
  }
}
