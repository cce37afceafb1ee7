/*
 * Sets the injected fields of a WithdrawalRecordActivity. Every injectMembers call fetches one
 * WithdrawalRecordPresenter and one DataManager from the providers held since construction and
 * stores them through the static setters of BaseMvpActivity_MembersInjector. create is simply a
 * static factory around the constructor.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.WithdrawalRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalRecordActivity_MembersInjector
    implements MembersInjector<WithdrawalRecordActivity> {
  private final Provider<WithdrawalRecordPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public WithdrawalRecordActivity_MembersInjector(
      Provider<WithdrawalRecordPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<WithdrawalRecordActivity> create(
      Provider<WithdrawalRecordPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new WithdrawalRecordActivity_MembersInjector(
        mPresenterProvider, mDataManagerProvider);
  }

  /**
   * Both providers are queried again on each call, so injecting twice may give the activity
   * different instances.
   */
  @Override
  public void injectMembers(WithdrawalRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
