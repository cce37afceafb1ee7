/*
 * Dagger Factory for ClassifyNamePresenter. create stores a DataManager provider, and get
 * delegates to provideInstance, which asks that provider for a DataManager each time and returns a
 * new presenter. newClassifyNamePresenter skips the provider entirely.
 */
package com.ixvovia.presenter.tab2;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifyNamePresenter_Factory implements Factory<ClassifyNamePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ClassifyNamePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ClassifyNamePresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static ClassifyNamePresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    // Provider.get is called once per presenter, so whether presenters share a DataManager is
    // decided by the provider, not here.
    return new ClassifyNamePresenter(mDataManagerProvider.get());
  }

  public static ClassifyNamePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ClassifyNamePresenter_Factory(mDataManagerProvider);
  }

  public static ClassifyNamePresenter newClassifyNamePresenter(DataManager mDataManager) {
    return new ClassifyNamePresenter(mDataManager);
  }
}
