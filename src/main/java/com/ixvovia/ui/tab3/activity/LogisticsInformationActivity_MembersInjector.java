/*
 * Dagger members injector for LogisticsInformationActivity. injectMembers takes a presenter and a
 * DataManager from the two providers and passes them to BaseMvpActivity's static setters, with the
 * presenter first. The static create builds the same injector as the public constructor.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.LogisticsInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticsInformationActivity_MembersInjector implements MembersInjector<LogisticsInformationActivity> {
  private final Provider<LogisticsInformationPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public LogisticsInformationActivity_MembersInjector(
      Provider<LogisticsInformationPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<LogisticsInformationActivity> create(
      Provider<LogisticsInformationPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new LogisticsInformationActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(LogisticsInformationActivity instance) {
    // Each call asks the providers for a value again; whether it is a new object depends on the
    // provider.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
