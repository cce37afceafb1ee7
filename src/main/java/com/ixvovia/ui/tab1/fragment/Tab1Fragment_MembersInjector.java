/*
 * Dagger member injector for Tab1Fragment. injectMembers takes one presenter and one DataManager
 * from the stored providers and hands them to the base fragment's static injection helpers.
 */
package com.ixvovia.ui.tab1.fragment;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab1.Tab1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tab1Fragment_MembersInjector implements MembersInjector<Tab1Fragment> {
  private final Provider<Tab1Presenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public Tab1Fragment_MembersInjector(
      Provider<Tab1Presenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<Tab1Fragment> create(
      Provider<Tab1Presenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new Tab1Fragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(Tab1Fragment instance) {
    // Calls get() on each provider for every injection, so the provider's scope decides whether
    // instances are shared.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
