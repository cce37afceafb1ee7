/*
 * Fills an ExchangeOrderGoodsFragment's presenter and data manager through Dagger's
 * MembersInjector contract. The two providers are fixed at construction. Each injectMembers call
 * takes one value from each provider and passes it to the base MVP fragment's static injectors, so
 * whether fragments share a presenter depends on how the providers are scoped.
 */
package com.ixvovia.ui.tab3.fragment;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.ExchangeOrderGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeOrderGoodsFragment_MembersInjector
    implements MembersInjector<ExchangeOrderGoodsFragment> {
  private final Provider<ExchangeOrderGoodsPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ExchangeOrderGoodsFragment_MembersInjector(
      Provider<ExchangeOrderGoodsPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Same as calling the constructor; each call returns a new injector over the given providers.
   */
  public static MembersInjector<ExchangeOrderGoodsFragment> create(
      Provider<ExchangeOrderGoodsPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new ExchangeOrderGoodsFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ExchangeOrderGoodsFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
