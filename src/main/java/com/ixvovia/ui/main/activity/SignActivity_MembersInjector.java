/*
 * Injects a SignActivity's presenter and data manager from two providers, storing each one through
 * the base activity's static injector setters.
 */
package com.ixvovia.ui.main.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.main.SignPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignActivity_MembersInjector implements MembersInjector<SignActivity> {
  private final Provider<SignPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public SignActivity_MembersInjector(
          Provider<SignPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SignActivity> create(
          Provider<SignPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new SignActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  /**
   * Calls get() on each provider per injection, so the activity receives whatever instance each
   * provider's scope yields; the presenter is set before the data manager.
   */
  @Override
  public void injectMembers(SignActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
