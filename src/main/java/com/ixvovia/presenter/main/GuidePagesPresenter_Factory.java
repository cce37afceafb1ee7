/*
 * Builds GuidePagesPresenter for Dagger. get() delegates to the static provideInstance, which
 * takes a DataManager from the Provider and passes it to the constructor, so each call returns a
 * new presenter.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidePagesPresenter_Factory implements Factory<GuidePagesPresenter> {
  /**
   * Stored by the constructor. It is read only when provideInstance runs.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public GuidePagesPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public GuidePagesPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static GuidePagesPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new GuidePagesPresenter(mDataManagerProvider.get());
  }

  public static GuidePagesPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new GuidePagesPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds the presenter from a DataManager that is passed in directly, without using a Provider.
   */
  public static GuidePagesPresenter newGuidePagesPresenter(DataManager mDataManager) {
    return new GuidePagesPresenter(mDataManager);
  }
}
