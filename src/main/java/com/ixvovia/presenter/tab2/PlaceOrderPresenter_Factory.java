/*
 * Builds PlaceOrderPresenter instances for the dependency graph: get asks the stored provider for
 * a DataManager on each call and constructs a fresh presenter, while the static helpers create the
 * factory or build a presenter from a DataManager already in hand.
 */
package com.ixvovia.presenter.tab2;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceOrderPresenter_Factory implements Factory<PlaceOrderPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public PlaceOrderPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PlaceOrderPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static PlaceOrderPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new PlaceOrderPresenter(mDataManagerProvider.get());
  }

  public static PlaceOrderPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new PlaceOrderPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Skips the provider entirely and uses the given DataManager.
   */
  public static PlaceOrderPresenter newPlaceOrderPresenter(DataManager mDataManager) {
    return new PlaceOrderPresenter(mDataManager);
  }
}
