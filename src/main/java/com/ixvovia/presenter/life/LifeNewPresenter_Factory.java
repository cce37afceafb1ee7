/*
 * Dagger factory for LifeNewPresenter built on a Provider of DataManager. get and provideInstance
 * build a new presenter from the provider's DataManager on each call, create wraps a provider in a
 * new factory, and newLifeNewPresenter builds one from a DataManager it is given.
 */
package com.ixvovia.presenter.life;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LifeNewPresenter_Factory implements Factory<LifeNewPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public LifeNewPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LifeNewPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static LifeNewPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new LifeNewPresenter(mDataManagerProvider.get());
  }

  public static LifeNewPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LifeNewPresenter_Factory(mDataManagerProvider);
  }

  public static LifeNewPresenter newLifeNewPresenter(DataManager mDataManager) {
    return new LifeNewPresenter(mDataManager);
  }
}
