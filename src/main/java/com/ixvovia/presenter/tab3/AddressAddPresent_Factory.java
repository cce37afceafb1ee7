/*
 * Builds AddressAddPresent instances for Dagger; each get() call reads the Provider again and
 * returns a fresh presenter rather than a shared one.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressAddPresent_Factory implements Factory<AddressAddPresent> {
  private final Provider<DataManager> mDataManagerProvider;

  public AddressAddPresent_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AddressAddPresent get() {
    return provideInstance(mDataManagerProvider);
  }

  public static AddressAddPresent provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new AddressAddPresent(mDataManagerProvider.get());
  }

  /**
   * Wraps the Provider without calling it, so no DataManager is needed until get() runs.
   */
  public static AddressAddPresent_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new AddressAddPresent_Factory(mDataManagerProvider);
  }

  /**
   * Direct construction path that bypasses the Provider.
   */
  public static AddressAddPresent newAddressAddPresent(DataManager dataManager) {
    return new AddressAddPresent(dataManager);
  }
}
