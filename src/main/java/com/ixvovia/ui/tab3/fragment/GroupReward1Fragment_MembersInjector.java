/*
 * Supplies a GroupReward1Fragment with its presenter and data manager via Dagger's MembersInjector
 * interface. Both providers are stored once. On each injectMembers call the presenter is fetched
 * and set first, then the data manager, both through the static setters of the base MVP fragment's
 * injector, so whether a value is fresh or shared depends on each provider's scope.
 */
package com.ixvovia.ui.tab3.fragment;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.GroupReward1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupReward1Fragment_MembersInjector
    implements MembersInjector<GroupReward1Fragment> {
  private final Provider<GroupReward1Presenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public GroupReward1Fragment_MembersInjector(
      Provider<GroupReward1Presenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static MembersInjector<GroupReward1Fragment> create(
      Provider<GroupReward1Presenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new GroupReward1Fragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(GroupReward1Fragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
