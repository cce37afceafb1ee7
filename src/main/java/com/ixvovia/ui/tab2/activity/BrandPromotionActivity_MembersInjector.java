/*
 * Dagger members injector that sets the presenter and data manager on a BrandPromotionActivity
 * through the base activity's static injection helpers.
 */
package com.ixvovia.ui.tab2.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.exchange.FreeExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandPromotionActivity_MembersInjector implements MembersInjector<BrandPromotionActivity> {
  private final Provider<FreeExchangePresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public BrandPromotionActivity_MembersInjector(Provider<FreeExchangePresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that only wraps the two providers in a new injector.
   */
  public static MembersInjector<BrandPromotionActivity> create(Provider<FreeExchangePresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new BrandPromotionActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(BrandPromotionActivity instance) {
    // Each injection calls get on both providers, so whether the activity receives a shared or a
    // fresh presenter and data manager depends on how those providers are bound.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
