package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for WithdrawalRecordOnePresenter. get() returns a new instance each time, with
 * DataManager resolved through the provider at that moment.
 */
public final class WithdrawalRecordOnePresenter_Factory
    implements Factory<WithdrawalRecordOnePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WithdrawalRecordOnePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WithdrawalRecordOnePresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static WithdrawalRecordOnePresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new WithdrawalRecordOnePresenter(mDataManagerProvider.get());
  }

  public static WithdrawalRecordOnePresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new WithdrawalRecordOnePresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds the presenter from an already resolved DataManager instead of going through the
   * provider.
   */
  public static WithdrawalRecordOnePresenter newWithdrawalRecordOnePresenter(
      DataManager mDataManager) {
    return new WithdrawalRecordOnePresenter(mDataManager);
  }
}
