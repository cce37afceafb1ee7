/*
 * Builds WithdrawalPresenter instances from a DataManager provider, for the dependency-injection
 * graph or for direct calls.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalPresenter_Factory implements Factory<WithdrawalPresenter> {
  /**
   * The provider is read on each get(), not once, so each presenter gets whatever DataManager the
   * provider returns at that moment.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public WithdrawalPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WithdrawalPresenter get() {
    // Returns a new presenter on every call; this factory does not cache.
    return provideInstance(mDataManagerProvider);
  }

  public static WithdrawalPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new WithdrawalPresenter(mDataManagerProvider.get());
  }

  public static WithdrawalPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new WithdrawalPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Skips the provider for callers that already hold a DataManager.
   */
  public static WithdrawalPresenter newWithdrawalPresenter(DataManager mDataManager) {
    return new WithdrawalPresenter(mDataManager);
  }
}
