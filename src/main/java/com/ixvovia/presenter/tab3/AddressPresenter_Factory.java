/*
 * Creates AddressPresenter objects for Dagger from a Provider of DataManager. get() delegates to
 * provideInstance, which asks the Provider for a DataManager each time, so every call produces a
 * new presenter.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AddressPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AddressPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static AddressPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new AddressPresenter(mDataManagerProvider.get());
  }

  /**
   * Stores the Provider only; nothing is built until get() is called.
   */
  public static AddressPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new AddressPresenter_Factory(mDataManagerProvider);
  }

  public static AddressPresenter newAddressPresenter(DataManager dataManager) {
    return new AddressPresenter(dataManager);
  }
}
