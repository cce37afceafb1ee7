/*
 * Dagger factory for LifePresenter holding a Provider of DataManager. get and provideInstance
 * build a new presenter from the provider's DataManager on each call, create wraps a provider in a
 * new factory, and newLifePresenter builds one from a given DataManager.
 */
package com.ixvovia.presenter.life;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LifePresenter_Factory implements Factory<LifePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public LifePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LifePresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static LifePresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new LifePresenter(mDataManagerProvider.get());
  }

  public static LifePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LifePresenter_Factory(mDataManagerProvider);
  }

  public static LifePresenter newLifePresenter(DataManager mDataManager) {
    return new LifePresenter(mDataManager);
  }
}
