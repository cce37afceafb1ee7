/*
 * Fills the presenter and data-manager fields of GoodsDetailsActivity from two providers. create
 * only wraps the providers. injectMembers takes one value from each provider and passes it to the
 * base activity's static inject helpers, so both fields are set when the call returns.
 */
package com.ixvovia.ui.tab1.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab1.GoodsDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailsActivity_MembersInjector implements MembersInjector<GoodsDetailsActivity> {
  private final Provider<GoodsDetailsPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public GoodsDetailsActivity_MembersInjector(Provider<GoodsDetailsPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<GoodsDetailsActivity> create(
      Provider<GoodsDetailsPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new GoodsDetailsActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  /**
   * Calls get() on both providers each time; whether that yields a new object depends on how each
   * provider is scoped.
   */
  @Override
  public void injectMembers(GoodsDetailsActivity instance) {
  BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
      BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    
  }
}
