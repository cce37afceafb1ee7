/*
 * Dagger members injector that fills a Tab2NewFragment's presenter and data manager from two
 * providers. injectMembers asks each provider for an instance on every call and hands it to the
 * base fragment's static injection methods, which set the inherited fields.
 */
package com.ixvovia.ui.tab2.fragment;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab2.Tab2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tab2NewFragment_MembersInjector implements MembersInjector<Tab2NewFragment> {
  private final Provider<Tab2Presenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public Tab2NewFragment_MembersInjector(Provider<Tab2Presenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<Tab2NewFragment> create(
      Provider<Tab2Presenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new Tab2NewFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(Tab2NewFragment instance) {
    // The presenter is set before the data manager; each comes from a fresh provider get call.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
