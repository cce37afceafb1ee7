/*
 * Gives a MySpellGroupActivity its presenter and its DataManager. It keeps one Provider for each,
 * and injectMembers reads both and passes the values to the shared BaseMvpActivity setters,
 * presenter first and then data manager.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.MySpellGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySpellGroupActivity_MembersInjector implements MembersInjector<MySpellGroupActivity> {
  private final Provider<MySpellGroupPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public MySpellGroupActivity_MembersInjector(Provider<MySpellGroupPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * A static factory that does the same as the constructor but returns the object typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MySpellGroupActivity> create(
      Provider<MySpellGroupPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new MySpellGroupActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(MySpellGroupActivity instance) {
    // Each call asks the Provider again, so whether activities share one presenter depends on how
    // that Provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
