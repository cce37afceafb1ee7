/*
 * Dagger members injector for ExchangeCouponActivity. It holds a CouponPresent provider and a
 * DataManager provider, and injectMembers() sets one value from each through the base-class
 * helpers.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.CouponPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeCouponActivity_MembersInjector
    implements MembersInjector<ExchangeCouponActivity> {
  private final Provider<CouponPresent> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ExchangeCouponActivity_MembersInjector(
      Provider<CouponPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ExchangeCouponActivity> create(
      Provider<CouponPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new ExchangeCouponActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ExchangeCouponActivity instance) {
    // This has to happen before initView, which calls mPresenter right away to load the balance
    // and the first coupon page.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }

}
