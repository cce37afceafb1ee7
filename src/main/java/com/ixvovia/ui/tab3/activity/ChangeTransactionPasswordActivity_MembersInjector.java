/*
 * Dagger members injector for ChangeTransactionPasswordActivity. create() captures the presenter
 * and DataManager providers, and injectMembers() writes one value from each into the inherited
 * base-class fields via BaseMvpActivity_MembersInjector.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.ChangeTransactionPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeTransactionPasswordActivity_MembersInjector
    implements MembersInjector<ChangeTransactionPasswordActivity> {
  private final Provider<ChangeTransactionPasswordPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ChangeTransactionPasswordActivity_MembersInjector(
      Provider<ChangeTransactionPasswordPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ChangeTransactionPasswordActivity> create(
      Provider<ChangeTransactionPasswordPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new ChangeTransactionPasswordActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ChangeTransactionPasswordActivity instance) {
    // Both values go into fields declared on BaseMvpActivity, so this injector works the same way
    // for every subclass, whatever that subclass actually uses.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }

}
