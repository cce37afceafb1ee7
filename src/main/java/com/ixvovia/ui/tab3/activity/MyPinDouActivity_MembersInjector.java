/*
 * Dagger members injector for MyPinDouActivity. It stores a provider for the presenter and one for
 * the data manager. Each injectMembers call takes a value from both and hands them to the base
 * activity's static injectors, presenter first.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.MyPinDouPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPinDouActivity_MembersInjector implements MembersInjector<MyPinDouActivity> {
  private final Provider<MyPinDouPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public MyPinDouActivity_MembersInjector(
      Provider<MyPinDouPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<MyPinDouActivity> create(
      Provider<MyPinDouPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new MyPinDouActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyPinDouActivity instance) {
    // get() is called on every injection, so which instance arrives depends on how each provider
    // is bound.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
