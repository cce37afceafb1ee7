/*
 * dagger Factory that builds GroupReward1Presenter from a Provider of DataManager. get and
 * provideInstance ask the provider for a value on each call, while newGroupReward1Presenter takes
 * a DataManager directly.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupReward1Presenter_Factory implements Factory<GroupReward1Presenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public GroupReward1Presenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public GroupReward1Presenter get() {
    return provideInstance(mDataManagerProvider);
  }

  /**
   * Calls mDataManagerProvider.get() once per presenter, so whether presenters share a DataManager
   * depends on what the provider returns.
   */
  public static GroupReward1Presenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new GroupReward1Presenter(mDataManagerProvider.get());
  }

  public static GroupReward1Presenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new GroupReward1Presenter_Factory(mDataManagerProvider);
  }

  public static GroupReward1Presenter newGroupReward1Presenter(DataManager mDataManager) {
    return new GroupReward1Presenter(mDataManager);
  }
}
