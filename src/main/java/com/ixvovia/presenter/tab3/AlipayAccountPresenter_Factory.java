/*
 * Dagger factory for AlipayAccountPresenter: get() fetches a DataManager from the stored Provider
 * and builds a new presenter on every call. The static methods build a factory or a presenter
 * without needing a factory instance.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlipayAccountPresenter_Factory implements Factory<AlipayAccountPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AlipayAccountPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AlipayAccountPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static AlipayAccountPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new AlipayAccountPresenter(mDataManagerProvider.get());
  }

  public static AlipayAccountPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new AlipayAccountPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Uses the given DataManager directly, with no Provider involved.
   */
  public static AlipayAccountPresenter newAlipayAccountPresenter(DataManager dataManager) {
    return new AlipayAccountPresenter(dataManager);
  }
}
