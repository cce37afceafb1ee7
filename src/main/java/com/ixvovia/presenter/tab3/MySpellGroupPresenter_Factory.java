/*
 * Supplies MySpellGroupPresenter instances to Dagger from a Provider of DataManager. It also has
 * static helpers that build either a presenter or a factory without an existing instance.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySpellGroupPresenter_Factory implements Factory<MySpellGroupPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MySpellGroupPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MySpellGroupPresenter get() {
    // Each call constructs a new presenter with a DataManager fetched from the provider at that
    // moment.
    return provideInstance(mDataManagerProvider);
  }

  public static MySpellGroupPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new MySpellGroupPresenter(mDataManagerProvider.get());
  }

  public static MySpellGroupPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MySpellGroupPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds a presenter from a DataManager that is already in hand, without any provider lookup.
   */
  public static MySpellGroupPresenter newMySpellGroupPresenter(DataManager mDataManager) {
    return new MySpellGroupPresenter(mDataManager);
  }
}
