/*
 * Injects a GroupReward2Fragment, which uses the GroupReward1Presenter type, with a presenter and
 * a data manager through Dagger's MembersInjector interface. Each injectMembers call pulls one
 * value from each stored provider and hands it to the base MVP fragment's static setters, so
 * whether values are shared is left to provider scope.
 */
package com.ixvovia.ui.tab3.fragment;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.GroupReward1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupReward2Fragment_MembersInjector
    implements MembersInjector<GroupReward2Fragment> {
  private final Provider<GroupReward1Presenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public GroupReward2Fragment_MembersInjector(
      Provider<GroupReward1Presenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Returns a new injector over the two providers.
   */
  public static MembersInjector<GroupReward2Fragment> create(
      Provider<GroupReward1Presenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new GroupReward2Fragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(GroupReward2Fragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
