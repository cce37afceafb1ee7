/*
 * Dagger injector for RechargeResultsActivity. It stores Providers for the RechargeResultsPresent
 * presenter and the DataManager, and on injectMembers it takes one value from each and assigns it
 * through the BaseMvpActivity setters.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.RechargeResultsPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeResultsActivity_MembersInjector
    implements MembersInjector<RechargeResultsActivity> {
  private final Provider<RechargeResultsPresent> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public RechargeResultsActivity_MembersInjector(
      Provider<RechargeResultsPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that only wraps the providers; none is called until injection.
   */
  public static MembersInjector<RechargeResultsActivity> create(
      Provider<RechargeResultsPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new RechargeResultsActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(RechargeResultsActivity instance) {
    // Presenter first, then data manager, with one get() call each per injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
