/*
 * Fills a WithdrawalRecordOneFragment's presenter and data manager from two providers held since
 * construction, passing each value to the static setters of BaseMvpFragment_MembersInjector.
 */
package com.ixvovia.ui.tab3.fragment;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.WithdrawalRecordOnePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalRecordOneFragment_MembersInjector
    implements MembersInjector<WithdrawalRecordOneFragment> {
  private final Provider<WithdrawalRecordOnePresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public WithdrawalRecordOneFragment_MembersInjector(
      Provider<WithdrawalRecordOnePresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Factory that only wraps the constructor.
   */
  public static MembersInjector<WithdrawalRecordOneFragment> create(
      Provider<WithdrawalRecordOnePresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new WithdrawalRecordOneFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(WithdrawalRecordOneFragment instance) {
    // Each call asks both providers for a value, so whether instances are shared depends on how
    // those providers were bound; the presenter is set before the data manager.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
