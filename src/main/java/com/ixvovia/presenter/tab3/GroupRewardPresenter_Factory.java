/*
 * dagger Factory for GroupRewardPresenter. create wraps a Provider of DataManager, and get
 * delegates to provideInstance, which pulls a DataManager from the provider and calls the injected
 * constructor.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupRewardPresenter_Factory implements Factory<GroupRewardPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public GroupRewardPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public GroupRewardPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  /**
   * Each call asks the provider again, so repeated get calls yield separate presenters.
   */
  public static GroupRewardPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new GroupRewardPresenter(mDataManagerProvider.get());
  }

  public static GroupRewardPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new GroupRewardPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a DataManager.
   */
  public static GroupRewardPresenter newGroupRewardPresenter(DataManager mDataManager) {
    return new GroupRewardPresenter(mDataManager);
  }
}
