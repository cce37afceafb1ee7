/*
 * Dagger members injector for SpecialGoodsListActivity. It keeps a provider for the presenter and
 * one for the DataManager, and injectMembers takes an instance from each and hands it to
 * BaseMvpActivity_MembersInjector, which sets it on the activity. create is a static factory that
 * does the same as the constructor.
 */
package com.ixvovia.ui.tab1.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab2.ClassifyNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialGoodsListActivity_MembersInjector implements MembersInjector<SpecialGoodsListActivity> {
  private final Provider<ClassifyNamePresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public SpecialGoodsListActivity_MembersInjector(Provider<ClassifyNamePresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SpecialGoodsListActivity> create(
      Provider<ClassifyNamePresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new SpecialGoodsListActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(SpecialGoodsListActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on how each
    // provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
