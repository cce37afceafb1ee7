/*
 * Supplies MyTeamPresent instances to Dagger, building each one from a DataManager obtained
 * through a Provider.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamPresent_Factory implements Factory<MyTeamPresent> {
  private final Provider<DataManager> mDataManagerProvider;

  public MyTeamPresent_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyTeamPresent get() {
    // Every get() creates a new presenter and asks the provider for a DataManager again.
    return provideInstance(mDataManagerProvider);
  }

  public static MyTeamPresent provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new MyTeamPresent(mDataManagerProvider.get());
  }

  public static MyTeamPresent_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MyTeamPresent_Factory(mDataManagerProvider);
  }

  /**
   * Builds a presenter from a DataManager the caller already holds.
   */
  public static MyTeamPresent newMyTeamPresent(DataManager mDataManager) {
    return new MyTeamPresent(mDataManager);
  }
}
