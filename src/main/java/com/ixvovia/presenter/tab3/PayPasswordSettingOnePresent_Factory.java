/*
 * Supplies PayPasswordSettingOnePresent instances to Dagger from a DataManager provider. get
 * delegates to the static provideInstance, which pulls a DataManager from the provider and
 * constructs a new presenter on every call. create wraps a provider in a factory, and
 * newPayPasswordSettingOnePresent builds a presenter straight from a DataManager already at hand.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPasswordSettingOnePresent_Factory implements Factory<PayPasswordSettingOnePresent> {
  private final Provider<DataManager> mDataManagerProvider;

  public PayPasswordSettingOnePresent_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PayPasswordSettingOnePresent get() {
    return provideInstance(mDataManagerProvider);
  }

  public static PayPasswordSettingOnePresent provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new PayPasswordSettingOnePresent(mDataManagerProvider.get());
  }

  public static PayPasswordSettingOnePresent_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new PayPasswordSettingOnePresent_Factory(mDataManagerProvider);
  }

  public static PayPasswordSettingOnePresent newPayPasswordSettingOnePresent(
      DataManager mDataManager) {
    return new PayPasswordSettingOnePresent(mDataManager);
  }
}
