/*
 * Fills a BankCardChargeRecord1Fragment's presenter and DataManager fields from two providers,
 * which are stored at construction. create is a static factory with the same effect as the
 * constructor. Each injectMembers call takes a get() from both providers and passes the results to
 * BaseMvpFragment_MembersInjector's static setters, presenter first.
 */
package com.ixvovia.ui.tab3.fragment;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.BankCardChargeRecord1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardChargeRecord1Fragment_MembersInjector implements MembersInjector<BankCardChargeRecord1Fragment> {
  private final Provider<BankCardChargeRecord1Presenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public BankCardChargeRecord1Fragment_MembersInjector(Provider<BankCardChargeRecord1Presenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BankCardChargeRecord1Fragment> create(
      Provider<BankCardChargeRecord1Presenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new BankCardChargeRecord1Fragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(BankCardChargeRecord1Fragment instance) {
    // Whether get() returns a new object or a shared one depends on how each provider was bound,
    // not on this class.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
