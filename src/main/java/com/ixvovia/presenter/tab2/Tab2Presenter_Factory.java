/*
 * Supplies Tab2Presenter to the dependency graph: each get call pulls a DataManager from the
 * stored provider and builds a new presenter, create wraps a provider in a factory, and
 * newTab2Presenter builds one directly from a given DataManager.
 */
package com.ixvovia.presenter.tab2;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Tab2Presenter_Factory implements Factory<Tab2Presenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public Tab2Presenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public Tab2Presenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static Tab2Presenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new Tab2Presenter(mDataManagerProvider.get());
  }

  public static Tab2Presenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new Tab2Presenter_Factory(mDataManagerProvider);
  }

  public static Tab2Presenter newTab2Presenter(DataManager mDataManager) {
    return new Tab2Presenter(mDataManager);
  }
}
