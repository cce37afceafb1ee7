/*
 * Gives a MyTeamActivity its MyTeamPresent presenter and its DataManager. Both are read from
 * Providers kept since construction and set through the BaseMvpActivity injection methods,
 * presenter before data manager.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.MyTeamPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTeamActivity_MembersInjector implements MembersInjector<MyTeamActivity> {
  private final Provider<MyTeamPresent> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public MyTeamActivity_MembersInjector(Provider<MyTeamPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * A factory that does the same as the constructor and returns the object typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MyTeamActivity> create(
      Provider<MyTeamPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new MyTeamActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyTeamActivity instance) {
    // Both Providers are read on every injection, so each activity gets whatever its Provider
    // returns at that moment.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
