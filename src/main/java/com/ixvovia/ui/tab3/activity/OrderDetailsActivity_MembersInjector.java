/*
 * Fills the presenter and DataManager fields that OrderDetailsActivity inherits from
 * BaseMvpActivity, taking each from its Provider. create builds the injector, and injectMembers
 * sets the presenter before the DataManager.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsActivity_MembersInjector implements MembersInjector<OrderDetailsActivity> {
  private final Provider<OrderDetailsPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public OrderDetailsActivity_MembersInjector(
      Provider<OrderDetailsPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(
      Provider<OrderDetailsPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new OrderDetailsActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    // get() is called on each Provider for every injection, so whether instances are shared
    // depends on each Provider's binding.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
