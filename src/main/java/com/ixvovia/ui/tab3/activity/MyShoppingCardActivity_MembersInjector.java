/*
 * Dagger members injector for MyShoppingCardActivity. The constructor, or the static create
 * factory, stores a presenter provider and a data manager provider. injectMembers takes one value
 * from each and assigns them through the base activity's static injectors.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.MyShoppingCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyShoppingCardActivity_MembersInjector
    implements MembersInjector<MyShoppingCardActivity> {
  private final Provider<MyShoppingCardPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public MyShoppingCardActivity_MembersInjector(
      Provider<MyShoppingCardPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MyShoppingCardActivity> create(
      Provider<MyShoppingCardPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new MyShoppingCardActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyShoppingCardActivity instance) {
    // The presenter is injected before the data manager, and each comes from a fresh get() call on
    // every injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
