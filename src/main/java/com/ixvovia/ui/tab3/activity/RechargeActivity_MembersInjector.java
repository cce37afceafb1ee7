/*
 * Dagger injector for RechargeActivity. It keeps a RechargePresent Provider and a DataManager
 * Provider, and for each injectMembers call it reads one value from each and sets it on the
 * BaseMvpActivity fields.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.RechargePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<RechargePresent> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public RechargeActivity_MembersInjector(
      Provider<RechargePresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Wraps the two providers without calling them.
   */
  public static MembersInjector<RechargeActivity> create(
      Provider<RechargePresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new RechargeActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // The presenter is assigned before the data manager.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
