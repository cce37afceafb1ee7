/*
 * Supplies RechargePresent instances to Dagger. get delegates to the static provideInstance, which
 * pulls a DataManager from the stored provider and constructs a new presenter on every call.
 * create wraps a provider, and newRechargePresent builds a presenter from a ready DataManager.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargePresent_Factory implements Factory<RechargePresent> {
  private final Provider<DataManager> mDataManagerProvider;

  public RechargePresent_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RechargePresent get() {
    return provideInstance(mDataManagerProvider);
  }

  public static RechargePresent provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new RechargePresent(mDataManagerProvider.get());
  }

  public static RechargePresent_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new RechargePresent_Factory(mDataManagerProvider);
  }

  public static RechargePresent newRechargePresent(DataManager mDataManager) {
    return new RechargePresent(mDataManager);
  }
}
