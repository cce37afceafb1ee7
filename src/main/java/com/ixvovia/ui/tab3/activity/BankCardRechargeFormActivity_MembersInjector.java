/*
 * Dagger members injector for BankCardRechargeFormActivity. It keeps a BankCardRechargeFormPresent
 * provider and a DataManager provider. For each injection it sets one value from each into the
 * activity through the BaseMvpActivity_MembersInjector helpers.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.BankCardRechargeFormPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardRechargeFormActivity_MembersInjector
    implements MembersInjector<BankCardRechargeFormActivity> {
  private final Provider<BankCardRechargeFormPresent> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public BankCardRechargeFormActivity_MembersInjector(
      Provider<BankCardRechargeFormPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BankCardRechargeFormActivity> create(
      Provider<BankCardRechargeFormPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new BankCardRechargeFormActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(BankCardRechargeFormActivity instance) {
    // mPresenter is used in initView to request the order in mode 1, so this injection has to
    // happen before initView runs.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }

}
