/*
 * Dagger factory that builds BankCardChargeRecord2Presenter from a Provider of DataManager. get()
 * goes through provideInstance and yields a new presenter per call, reading the Provider each
 * time.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardChargeRecord2Presenter_Factory implements Factory<BankCardChargeRecord2Presenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public BankCardChargeRecord2Presenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BankCardChargeRecord2Presenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static BankCardChargeRecord2Presenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new BankCardChargeRecord2Presenter(mDataManagerProvider.get());
  }

  /**
   * Keeps the Provider for later; the DataManager is not requested until get() runs.
   */
  public static BankCardChargeRecord2Presenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new BankCardChargeRecord2Presenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds a presenter straight from an existing DataManager without any Provider.
   */
  public static BankCardChargeRecord2Presenter newBankCardChargeRecord2Presenter(
      DataManager dataManager) {
    return new BankCardChargeRecord2Presenter(dataManager);
  }
}
