/*
 * Dagger Factory for GroupWorkProgressPresenter. get and provideInstance build a new presenter
 * from the provider's current DataManager, create wraps a provider, and
 * newGroupWorkProgressPresenter takes a DataManager directly for callers that already hold one.
 */
package com.ixvovia.presenter.tab2;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupWorkProgressPresenter_Factory implements Factory<GroupWorkProgressPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public GroupWorkProgressPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public GroupWorkProgressPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static GroupWorkProgressPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    // Every call reads the provider again, so the factory itself holds no presenter and no
    // DataManager, only the provider passed to create.
    return new GroupWorkProgressPresenter(mDataManagerProvider.get());
  }

  public static GroupWorkProgressPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new GroupWorkProgressPresenter_Factory(mDataManagerProvider);
  }

  public static GroupWorkProgressPresenter newGroupWorkProgressPresenter(DataManager mDataManager) {
    return new GroupWorkProgressPresenter(mDataManager);
  }
}
