/*
 * Dagger member injector that fills the two fields PlaceOrderActivity inherits from
 * BaseMvpActivity, its presenter and its DataManager, from the providers it was built with.
 */
package com.ixvovia.ui.tab2.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab2.PlaceOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaceOrderActivity_MembersInjector implements MembersInjector<PlaceOrderActivity> {
  private final Provider<PlaceOrderPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public PlaceOrderActivity_MembersInjector(
      Provider<PlaceOrderPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<PlaceOrderActivity> create(
      Provider<PlaceOrderPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new PlaceOrderActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(PlaceOrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
