/*
 * Dagger injector for PayPasswordSettingOneActivity. It holds one Provider for the presenter and
 * one for DataManager. On each injectMembers call it takes one value from each Provider and stores
 * it through the BaseMvpActivity field setters, so both fields inherited from that base class get
 * filled.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.PayPasswordSettingOnePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPasswordSettingOneActivity_MembersInjector
    implements MembersInjector<PayPasswordSettingOneActivity> {
  private final Provider<PayPasswordSettingOnePresent> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public PayPasswordSettingOneActivity_MembersInjector(
      Provider<PayPasswordSettingOnePresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that only wraps the two providers; no lookup happens until injectMembers runs.
   */
  public static MembersInjector<PayPasswordSettingOneActivity> create(
      Provider<PayPasswordSettingOnePresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new PayPasswordSettingOneActivity_MembersInjector(
        mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(PayPasswordSettingOneActivity instance) {
    // The presenter is set before the data manager. Each get() is called once per injection, and
    // the binding's scope decides whether it returns a shared object or a new one.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
