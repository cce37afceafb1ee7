/*
 * Dagger factory for CouponPresent that draws a DataManager from its provider each time it builds
 * a presenter.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponPresent_Factory implements Factory<CouponPresent> {
  private final Provider<DataManager> mDataManagerProvider;

  public CouponPresent_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CouponPresent get() {
    // Returns a new CouponPresent per call, and nothing is cached between calls.
    return provideInstance(mDataManagerProvider);
  }

  public static CouponPresent provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new CouponPresent(mDataManagerProvider.get());
  }

  public static CouponPresent_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CouponPresent_Factory(mDataManagerProvider);
  }

  public static CouponPresent newCouponPresent(DataManager mDataManager) {
    // Constructs the presenter directly from a supplied DataManager without going through a
    // provider.
    return new CouponPresent(mDataManager);
  }
}
