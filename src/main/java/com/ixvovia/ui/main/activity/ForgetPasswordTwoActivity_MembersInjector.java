/*
 * Fills a ForgetPasswordTwoActivity's presenter and data-manager fields from two providers. It
 * hands the writes to the base activity's injector, which sets the fields declared on
 * BaseMvpActivity.
 */
package com.ixvovia.ui.main.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.main.ForgetPasswordTwoPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordTwoActivity_MembersInjector
    implements MembersInjector<ForgetPasswordTwoActivity> {
  private final Provider<ForgetPasswordTwoPresent> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ForgetPasswordTwoActivity_MembersInjector(
      Provider<ForgetPasswordTwoPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ForgetPasswordTwoActivity> create(
      Provider<ForgetPasswordTwoPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    // Static factory that returns a new injector for the given presenter and data-manager
    // providers.
    return new ForgetPasswordTwoActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordTwoActivity instance) {
    // A presenter is taken from the provider for each injection, then the data manager is set the
    // same way.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
