/*
 * dagger Factory for LogisticsInformationPresenter, built around a Provider of DataManager.
 * Instances come from get, from the static provideInstance with any provider, or from
 * newLogisticsInformationPresenter with a DataManager already in hand.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticsInformationPresenter_Factory implements Factory<LogisticsInformationPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public LogisticsInformationPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LogisticsInformationPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  /**
   * Resolves the provider when this is called rather than when the factory is created, so each
   * presenter gets whatever the provider returns at that time.
   */
  public static LogisticsInformationPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new LogisticsInformationPresenter(mDataManagerProvider.get());
  }

  public static LogisticsInformationPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LogisticsInformationPresenter_Factory(mDataManagerProvider);
  }

  public static LogisticsInformationPresenter newLogisticsInformationPresenter(DataManager mDataManager) {
    return new LogisticsInformationPresenter(mDataManager);
  }
}
