/*
 * Dagger members injector for MyBankCardActivity. injectMembers fetches a presenter and a
 * DataManager from the held providers and hands each to BaseMvpActivity's static injection
 * helpers. The static create method returns the same injector as the constructor.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.MyBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBankCardActivity_MembersInjector implements MembersInjector<MyBankCardActivity> {
  private final Provider<MyBankCardPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public MyBankCardActivity_MembersInjector(
      Provider<MyBankCardPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MyBankCardActivity> create(
      Provider<MyBankCardPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new MyBankCardActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyBankCardActivity instance) {
    // The presenter is set before the DataManager, each taken fresh from its provider on this
    // call.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
