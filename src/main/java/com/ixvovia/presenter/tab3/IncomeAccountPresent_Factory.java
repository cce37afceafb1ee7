/*
 * dagger Factory that produces IncomeAccountPresent instances, keeping the Provider of DataManager
 * passed to create or to the constructor.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomeAccountPresent_Factory implements Factory<IncomeAccountPresent> {
  private final Provider<DataManager> mDataManagerProvider;

  public IncomeAccountPresent_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public IncomeAccountPresent get() {
    return provideInstance(mDataManagerProvider);
  }

  /**
   * Pulls a DataManager from the provider on every call, so get builds a new presenter each time.
   */
  public static IncomeAccountPresent provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new IncomeAccountPresent(mDataManagerProvider.get());
  }

  public static IncomeAccountPresent_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new IncomeAccountPresent_Factory(mDataManagerProvider);
  }

  /**
   * Takes a ready DataManager instead of a provider.
   */
  public static IncomeAccountPresent newIncomeAccountPresent(DataManager mDataManager) {
    return new IncomeAccountPresent(mDataManager);
  }
}
