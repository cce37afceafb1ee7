/*
 * Supplies RechargeResultsPresent instances to Dagger from a DataManager provider. get delegates
 * to the static provideInstance, which pulls a DataManager from the provider and constructs a new
 * presenter on every call. create wraps a provider in a factory, and newRechargeResultsPresent
 * builds one from a ready DataManager.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeResultsPresent_Factory implements Factory<RechargeResultsPresent> {
  private final Provider<DataManager> mDataManagerProvider;

  public RechargeResultsPresent_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RechargeResultsPresent get() {
    return provideInstance(mDataManagerProvider);
  }

  public static RechargeResultsPresent provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new RechargeResultsPresent(mDataManagerProvider.get());
  }

  public static RechargeResultsPresent_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new RechargeResultsPresent_Factory(mDataManagerProvider);
  }

  public static RechargeResultsPresent newRechargeResultsPresent(DataManager mDataManager) {
    return new RechargeResultsPresent(mDataManager);
  }
}
