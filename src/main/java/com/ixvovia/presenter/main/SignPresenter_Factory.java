/*
 * Dagger factory for SignPresenter. get() delegates to provideInstance, which pulls a DataManager
 * from the stored Provider and calls the constructor, so every get() returns a new presenter.
 * create wraps a Provider in a factory. newSignPresenter builds directly from a DataManager
 * already in hand, bypassing the Provider.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignPresenter_Factory implements Factory<SignPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SignPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SignPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static SignPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new SignPresenter(mDataManagerProvider.get());
  }

  public static SignPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SignPresenter_Factory(mDataManagerProvider);
  }

  public static SignPresenter newSignPresenter(DataManager mDataManager) {
    return new SignPresenter(mDataManager);
  }
}
