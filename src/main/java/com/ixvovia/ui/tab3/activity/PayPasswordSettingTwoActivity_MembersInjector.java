/*
 * Dagger injector for PayPasswordSettingTwoActivity. It stores a presenter Provider and a
 * DataManager Provider, and on injectMembers it fetches one value from each and assigns it through
 * the BaseMvpActivity setters.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.PayPasswordSettingTwoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPasswordSettingTwoActivity_MembersInjector
    implements MembersInjector<PayPasswordSettingTwoActivity> {
  private final Provider<PayPasswordSettingTwoPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public PayPasswordSettingTwoActivity_MembersInjector(
      Provider<PayPasswordSettingTwoPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that just wraps the providers; nothing is fetched until injection.
   */
  public static MembersInjector<PayPasswordSettingTwoActivity> create(
      Provider<PayPasswordSettingTwoPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new PayPasswordSettingTwoActivity_MembersInjector(
        mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(PayPasswordSettingTwoActivity instance) {
    // Presenter first, then data manager; a scoped binding may hand back the same instance on each
    // get().
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
