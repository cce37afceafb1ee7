/*
 * Dagger factory that builds BankCardChargeRecord1Presenter from a Provider of DataManager. get()
 * goes through provideInstance and yields a new presenter per call, reading the Provider each
 * time.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardChargeRecord1Presenter_Factory implements Factory<BankCardChargeRecord1Presenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public BankCardChargeRecord1Presenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BankCardChargeRecord1Presenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static BankCardChargeRecord1Presenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new BankCardChargeRecord1Presenter(mDataManagerProvider.get());
  }

  /**
   * Keeps the Provider for later; the DataManager is not requested until get() runs.
   */
  public static BankCardChargeRecord1Presenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new BankCardChargeRecord1Presenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds a presenter straight from an existing DataManager without any Provider.
   */
  public static BankCardChargeRecord1Presenter newBankCardChargeRecord1Presenter(
      DataManager dataManager) {
    return new BankCardChargeRecord1Presenter(dataManager);
  }
}
