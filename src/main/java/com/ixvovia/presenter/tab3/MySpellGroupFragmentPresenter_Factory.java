/*
 * Supplies MySpellGroupFragmentPresenter instances to Dagger, resolving the DataManager through a
 * Provider each time a presenter is built.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySpellGroupFragmentPresenter_Factory implements Factory<MySpellGroupFragmentPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MySpellGroupFragmentPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MySpellGroupFragmentPresenter get() {
    // Delegates to provideInstance, so each get() yields a new presenter with a DataManager
    // freshly taken from the provider.
    return provideInstance(mDataManagerProvider);
  }

  public static MySpellGroupFragmentPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new MySpellGroupFragmentPresenter(mDataManagerProvider.get());
  }

  public static MySpellGroupFragmentPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new MySpellGroupFragmentPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Constructs a presenter from a DataManager the caller supplies directly, leaving the provider
   * out.
   */
  public static MySpellGroupFragmentPresenter newMySpellGroupFragmentPresenter(
      DataManager mDataManager) {
    return new MySpellGroupFragmentPresenter(mDataManager);
  }
}
