/*
 * Injects a BankCardChargeRecord2Fragment's presenter and DataManager from two providers held
 * since construction. The static create method builds the same object as the constructor. On every
 * injectMembers call, both providers are asked with get(), and the results go to
 * BaseMvpFragment_MembersInjector's static setters, the presenter before the DataManager.
 */
package com.ixvovia.ui.tab3.fragment;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.BankCardChargeRecord2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardChargeRecord2Fragment_MembersInjector implements MembersInjector<BankCardChargeRecord2Fragment> {
  private final Provider<BankCardChargeRecord2Presenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public BankCardChargeRecord2Fragment_MembersInjector(Provider<BankCardChargeRecord2Presenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BankCardChargeRecord2Fragment> create(
      Provider<BankCardChargeRecord2Presenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new BankCardChargeRecord2Fragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(BankCardChargeRecord2Fragment instance) {
    // How get() behaves, whether it creates a new object or returns a shared one, is decided by
    // each provider's binding.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
