/*
 * Supplies Tab3Presenter instances to Dagger. get delegates to the static provideInstance, which
 * pulls a DataManager from the stored provider and constructs a new presenter on every call.
 * create wraps a provider, and newTab3Presenter builds one from a ready DataManager.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Tab3Presenter_Factory implements Factory<Tab3Presenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public Tab3Presenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public Tab3Presenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static Tab3Presenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new Tab3Presenter(mDataManagerProvider.get());
  }

  public static Tab3Presenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new Tab3Presenter_Factory(mDataManagerProvider);
  }

  public static Tab3Presenter newTab3Presenter(DataManager mDataManager) {
    return new Tab3Presenter(mDataManager);
  }
}
