/*
 * Dagger members injector for AuthenticationActivity. create() stores one provider for the
 * AuthenticationPresenter and one for the DataManager. injectMembers() then takes one value from
 * each and passes it to the BaseMvpActivity_MembersInjector helpers, which set the presenter and
 * data-manager fields the activity inherits from its MVP base class.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.AuthenticationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector
    implements MembersInjector<AuthenticationActivity> {
  private final Provider<AuthenticationPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public AuthenticationActivity_MembersInjector(
      Provider<AuthenticationPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<AuthenticationPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new AuthenticationActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // Each get() asks its provider anew, so whether these objects are shared with other screens
    // depends on the provider's scope, not on this class.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }

}
