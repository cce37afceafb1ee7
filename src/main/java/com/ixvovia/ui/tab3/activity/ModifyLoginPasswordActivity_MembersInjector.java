/*
 * Dagger members injector for ModifyLoginPasswordActivity. Each injectMembers call pulls one
 * presenter and one DataManager from its providers and stores them through BaseMvpActivity's
 * static helpers, presenter first. create is a static factory equivalent to calling the
 * constructor with the same two providers.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.ModifyLoginPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyLoginPasswordActivity_MembersInjector implements MembersInjector<ModifyLoginPasswordActivity> {
  private final Provider<ModifyLoginPasswordPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ModifyLoginPasswordActivity_MembersInjector(
      Provider<ModifyLoginPasswordPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ModifyLoginPasswordActivity> create(
      Provider<ModifyLoginPasswordPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new ModifyLoginPasswordActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ModifyLoginPasswordActivity instance) {
    // Both provider.get() calls run on every injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
