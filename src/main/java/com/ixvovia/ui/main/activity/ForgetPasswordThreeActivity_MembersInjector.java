/*
 * Fills a ForgetPasswordThreeActivity's presenter and data-manager fields from two providers. It
 * uses the base activity's injector methods so both fields are set the same way as on other
 * screens.
 */
package com.ixvovia.ui.main.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.main.ForgetPasswordThreePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordThreeActivity_MembersInjector
    implements MembersInjector<ForgetPasswordThreeActivity> {
  private final Provider<ForgetPasswordThreePresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ForgetPasswordThreeActivity_MembersInjector(
      Provider<ForgetPasswordThreePresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ForgetPasswordThreeActivity> create(
      Provider<ForgetPasswordThreePresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    // Static factory that returns a new injector wrapping the given providers.
    return new ForgetPasswordThreeActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordThreeActivity instance) {
    // Both providers are queried on every injectMembers call, and the presenter is written before
    // the data manager.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
