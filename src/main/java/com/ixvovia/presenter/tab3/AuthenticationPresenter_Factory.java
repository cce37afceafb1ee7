/*
 * Produces AuthenticationPresenter instances for Dagger. Each get() asks the Provider for a
 * DataManager and constructs a fresh presenter, so no presenter is shared between calls.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationPresenter_Factory implements Factory<AuthenticationPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AuthenticationPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AuthenticationPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  /**
   * Static, so callers holding only a Provider can build a presenter without creating a factory
   * first.
   */
  public static AuthenticationPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new AuthenticationPresenter(mDataManagerProvider.get());
  }

  public static AuthenticationPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new AuthenticationPresenter_Factory(mDataManagerProvider);
  }

  public static AuthenticationPresenter newAuthenticationPresenter(DataManager dataManager) {
    return new AuthenticationPresenter(dataManager);
  }
}
