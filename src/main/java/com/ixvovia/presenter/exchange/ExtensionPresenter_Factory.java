/*
 * Dagger factory for ExtensionPresenter holding a Provider of DataManager. get and provideInstance
 * build a new presenter with a DataManager taken from the provider on every call, create wraps a
 * provider in a new factory, and newExtensionPresenter builds one from a DataManager it is given.
 */
package com.ixvovia.presenter.exchange;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtensionPresenter_Factory implements Factory<ExtensionPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ExtensionPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ExtensionPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static ExtensionPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new ExtensionPresenter(mDataManagerProvider.get());
  }

  public static ExtensionPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ExtensionPresenter_Factory(mDataManagerProvider);
  }

  public static ExtensionPresenter newExtensionPresenter(DataManager mDataManager) {
    return new ExtensionPresenter(mDataManager);
  }
}
