/*
 * Injects PinActivity with a FreeExchangePresenter and a DataManager. It stores one provider for
 * each at construction. injectMembers then fetches a value from both and sets it through the base
 * activity's static injector methods, because the fields live on BaseMvpActivity.
 */
package com.ixvovia.ui.tab2.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.exchange.FreeExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinActivity_MembersInjector implements MembersInjector<PinActivity> {
  private final Provider<FreeExchangePresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public PinActivity_MembersInjector(
      Provider<FreeExchangePresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<PinActivity> create(
      Provider<FreeExchangePresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new PinActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(PinActivity instance) {
    // Values are fetched at injection time, so the providers decide whether each call yields a new
    // or shared instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
