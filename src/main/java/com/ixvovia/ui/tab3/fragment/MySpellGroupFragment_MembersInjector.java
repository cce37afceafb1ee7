/*
 * Sets a MySpellGroupFragment's presenter and data manager fields by taking one value from each
 * stored provider and passing it to the base fragment injector's static setters. The fragment's
 * initInject calls the component's inject, and the mPresenter it receives is used by every request
 * the fragment sends.
 */
package com.ixvovia.ui.tab3.fragment;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.MySpellGroupFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySpellGroupFragment_MembersInjector implements MembersInjector<MySpellGroupFragment> {
  private final Provider<MySpellGroupFragmentPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public MySpellGroupFragment_MembersInjector(
      Provider<MySpellGroupFragmentPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns it typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MySpellGroupFragment> create(
      Provider<MySpellGroupFragmentPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new MySpellGroupFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(MySpellGroupFragment instance) {
    // Calls get() once per provider on each injection, presenter first and then data manager;
    // instance sharing depends on the providers given.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
