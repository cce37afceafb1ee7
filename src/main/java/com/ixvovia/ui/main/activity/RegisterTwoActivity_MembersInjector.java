/*
 * Fills the presenter and data manager of a RegisterTwoActivity from two providers, delegating to
 * the BaseMvpActivity injector helpers that write the base-class fields.
 */
package com.ixvovia.ui.main.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.main.RegisterTwoPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterTwoActivity_MembersInjector implements MembersInjector<RegisterTwoActivity> {
  private final Provider<RegisterTwoPresent> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public RegisterTwoActivity_MembersInjector(
      Provider<RegisterTwoPresent> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Only stores the providers; instances are requested from them when injectMembers is called.
   */
  public static MembersInjector<RegisterTwoActivity> create(
      Provider<RegisterTwoPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new RegisterTwoActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(RegisterTwoActivity instance) {
    // Each injection asks each provider once, the presenter first and then the data manager.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
