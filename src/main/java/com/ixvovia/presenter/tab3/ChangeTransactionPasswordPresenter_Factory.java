/*
 * Dagger factory that constructs ChangeTransactionPasswordPresenter from a DataManager provider.
 * It also has static helpers for creating the factory and for building the presenter from a
 * DataManager already in hand.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeTransactionPasswordPresenter_Factory implements Factory<ChangeTransactionPasswordPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ChangeTransactionPasswordPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ChangeTransactionPasswordPresenter get() {
    // Delegates to the static provideInstance, so get() and that helper build presenters the same
    // way, one new instance per call.
    return provideInstance(mDataManagerProvider);
  }

  public static ChangeTransactionPasswordPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    // The provider is consulted again on every build.
    return new ChangeTransactionPasswordPresenter(mDataManagerProvider.get());
  }

  public static ChangeTransactionPasswordPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ChangeTransactionPasswordPresenter_Factory(mDataManagerProvider);
  }

  public static ChangeTransactionPasswordPresenter newChangeTransactionPasswordPresenter(
      DataManager mDataManager) {
    return new ChangeTransactionPasswordPresenter(mDataManager);
  }
}
