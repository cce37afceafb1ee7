/*
 * Dagger members injector for ExtensionActivity. It stores providers for the presenter and data
 * manager, and injectMembers sets both on the instance through the base activity's helpers.
 */
package com.ixvovia.ui.tab2.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.exchange.FreeExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtensionActivity_MembersInjector implements MembersInjector<ExtensionActivity> {
  private final Provider<FreeExchangePresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ExtensionActivity_MembersInjector(Provider<FreeExchangePresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that only wraps the two providers in a new injector.
   */
  public static MembersInjector<ExtensionActivity> create(Provider<FreeExchangePresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new ExtensionActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ExtensionActivity instance) {
    // The providers are asked on every injection, and the presenter is set before the data
    // manager.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
