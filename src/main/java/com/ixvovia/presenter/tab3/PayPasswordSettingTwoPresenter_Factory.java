/*
 * Supplies PayPasswordSettingTwoPresenter instances to Dagger from a DataManager provider. get
 * delegates to the static provideInstance, which pulls a DataManager from the provider and
 * constructs a new presenter on every call. create wraps a provider in a factory, and
 * newPayPasswordSettingTwoPresenter builds a presenter directly from a DataManager the caller
 * already holds.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPasswordSettingTwoPresenter_Factory implements Factory<PayPasswordSettingTwoPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public PayPasswordSettingTwoPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PayPasswordSettingTwoPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static PayPasswordSettingTwoPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new PayPasswordSettingTwoPresenter(mDataManagerProvider.get());
  }

  public static PayPasswordSettingTwoPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new PayPasswordSettingTwoPresenter_Factory(mDataManagerProvider);
  }

  public static PayPasswordSettingTwoPresenter newPayPasswordSettingTwoPresenter(
      DataManager mDataManager) {
    return new PayPasswordSettingTwoPresenter(mDataManager);
  }
}
