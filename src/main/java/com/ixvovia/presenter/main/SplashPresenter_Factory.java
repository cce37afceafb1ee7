/*
 * Dagger factory for SplashPresenter. get() calls provideInstance, which reads one DataManager
 * from the Provider and constructs a new presenter with it, so each get() gives a separate
 * instance. create builds the factory from a Provider. newSplashPresenter constructs straight from
 * a given DataManager.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SplashPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static SplashPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new SplashPresenter(mDataManagerProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SplashPresenter_Factory(mDataManagerProvider);
  }

  public static SplashPresenter newSplashPresenter(DataManager mDataManager) {
    return new SplashPresenter(mDataManager);
  }
}
