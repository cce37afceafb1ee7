/*
 * A Dagger members injector for Tab2Fragment that assigns the presenter and data manager fields
 * declared on the MVP fragment base. It asks its two providers for a value on every injectMembers
 * call.
 */
package com.ixvovia.ui.tab2.fragment;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab2.Tab2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tab2Fragment_MembersInjector implements MembersInjector<Tab2Fragment> {

  private final Provider<Tab2Presenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public Tab2Fragment_MembersInjector(
      Provider<Tab2Presenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * A static factory equal to the constructor, which returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<Tab2Fragment> create(
      Provider<Tab2Presenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new Tab2Fragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(Tab2Fragment instance) {
    // The fields belong to the base fragment, so the base injector's static helpers assign them,
    // the presenter first and then the data manager.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
