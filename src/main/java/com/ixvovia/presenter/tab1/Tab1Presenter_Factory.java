/*
 * Dagger Factory for Tab1Presenter. get reads the DataManager provider on each call and builds a
 * new presenter, create wraps a provider in a factory, and newTab1Presenter builds one directly
 * from a DataManager instance.
 */
package com.ixvovia.presenter.tab1;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Tab1Presenter_Factory implements Factory<Tab1Presenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public Tab1Presenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public Tab1Presenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static Tab1Presenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    // Nothing is cached here, so two get calls yield two separate presenters.
    return new Tab1Presenter(mDataManagerProvider.get());
  }

  public static Tab1Presenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new Tab1Presenter_Factory(mDataManagerProvider);
  }

  public static Tab1Presenter newTab1Presenter(DataManager mDataManager) {
    return new Tab1Presenter(mDataManager);
  }
}
