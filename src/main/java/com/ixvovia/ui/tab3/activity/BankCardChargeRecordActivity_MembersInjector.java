/*
 * Dagger members injector for BankCardChargeRecordActivity. create() wraps a
 * BankCardChargeRecordPresent provider and a DataManager provider, and injectMembers() hands one
 * value from each to the shared base-class helpers.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.BankCardChargeRecordPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardChargeRecordActivity_MembersInjector
    implements MembersInjector<BankCardChargeRecordActivity> {
  private final Provider<BankCardChargeRecordPresent> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public BankCardChargeRecordActivity_MembersInjector(
      Provider<BankCardChargeRecordPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BankCardChargeRecordActivity> create(
      Provider<BankCardChargeRecordPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new BankCardChargeRecordActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(BankCardChargeRecordActivity instance) {
    // The presenter is set first, then the data manager. Both setters write fields declared on
    // BaseMvpActivity, so no field of the subclass itself is touched here.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }

}
