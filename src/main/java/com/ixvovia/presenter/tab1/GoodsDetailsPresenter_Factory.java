/*
 * Dagger factory for GoodsDetailsPresenter. get() calls provideInstance, which pulls a DataManager
 * from the stored Provider and constructs a fresh presenter, so repeated get() calls never share
 * an instance. create wraps a Provider in the factory. newGoodsDetailsPresenter skips the Provider
 * and uses a DataManager supplied directly.
 */
package com.ixvovia.presenter.tab1;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsDetailsPresenter_Factory implements Factory<GoodsDetailsPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public GoodsDetailsPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public GoodsDetailsPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static GoodsDetailsPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new GoodsDetailsPresenter(mDataManagerProvider.get());
  }

  public static GoodsDetailsPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new GoodsDetailsPresenter_Factory(mDataManagerProvider);
  }

  public static GoodsDetailsPresenter newGoodsDetailsPresenter(DataManager mDataManager) {
    return new GoodsDetailsPresenter(mDataManager);
  }
}
