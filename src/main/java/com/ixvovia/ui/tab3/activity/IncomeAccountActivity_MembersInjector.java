/*
 * Dagger members injector for IncomeAccountActivity. Each injectMembers call takes one presenter
 * and one DataManager from the providers it holds and stores them through BaseMvpActivity's static
 * helpers. create is a static factory that does the same as the constructor.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.IncomeAccountPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeAccountActivity_MembersInjector implements MembersInjector<IncomeAccountActivity> {
  private final Provider<IncomeAccountPresent> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public IncomeAccountActivity_MembersInjector(
      Provider<IncomeAccountPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<IncomeAccountActivity> create(
      Provider<IncomeAccountPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new IncomeAccountActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(IncomeAccountActivity instance) {
    // The presenter is injected before the DataManager. Each provider is asked once per injection,
    // so whether the instance is shared depends on that provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
