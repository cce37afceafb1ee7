/*
 * Dagger factory for BankCardRechargeFormPresent: get() and provideInstance pull a DataManager
 * from the stored provider, while newBankCardRechargeFormPresent takes one directly.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardRechargeFormPresent_Factory implements Factory<BankCardRechargeFormPresent> {
  private final Provider<DataManager> mDataManagerProvider;

  public BankCardRechargeFormPresent_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BankCardRechargeFormPresent get() {
    // There is no caching, so every call returns a freshly constructed presenter.
    return provideInstance(mDataManagerProvider);
  }

  public static BankCardRechargeFormPresent provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new BankCardRechargeFormPresent(mDataManagerProvider.get());
  }

  public static BankCardRechargeFormPresent_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    // create() only wraps the provider, and no DataManager is requested until get() runs.
    return new BankCardRechargeFormPresent_Factory(mDataManagerProvider);
  }

  public static BankCardRechargeFormPresent newBankCardRechargeFormPresent(DataManager mDataManager) {
    // Bypasses the provider for callers that already hold a DataManager.
    return new BankCardRechargeFormPresent(mDataManager);
  }
}
