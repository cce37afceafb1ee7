/*
 * Sets a MyOrderFragment's presenter and data manager fields by taking one value from each stored
 * provider and passing it to the base fragment injector's static setters. The constructor and
 * create only keep the providers; nothing is fetched until injectMembers runs.
 */
package com.ixvovia.ui.tab3.fragment;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.MyOrderFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderFragment_MembersInjector implements MembersInjector<MyOrderFragment> {
  private final Provider<MyOrderFragmentPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public MyOrderFragment_MembersInjector(
      Provider<MyOrderFragmentPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns it typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MyOrderFragment> create(
      Provider<MyOrderFragmentPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new MyOrderFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyOrderFragment instance) {
    // Calls get() once per provider on each injection, presenter first and then data manager;
    // whether repeated injections share instances depends on the providers passed in.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
