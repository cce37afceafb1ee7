/*
 * Dagger factory for WebPresenter. get() routes through provideInstance, which takes a DataManager
 * from the Provider and calls the constructor, yielding a new presenter per call. create wraps a
 * Provider in this factory. newWebPresenter builds one directly from a DataManager.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WebPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WebPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static WebPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new WebPresenter(mDataManagerProvider.get());
  }

  public static WebPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new WebPresenter_Factory(mDataManagerProvider);
  }

  public static WebPresenter newWebPresenter(DataManager mDataManager) {
    return new WebPresenter(mDataManager);
  }
}
