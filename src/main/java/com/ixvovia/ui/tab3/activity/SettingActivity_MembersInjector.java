/*
 * Sets the injected fields of a SettingActivity. Each injectMembers call takes one
 * SettingPresenter and one DataManager from its providers and hands them to the static setters of
 * BaseMvpActivity_MembersInjector; whether the instances are new or shared depends on the
 * providers' bindings.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector
    implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public SettingActivity_MembersInjector(
      Provider<SettingPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  /**
   * The presenter is set before the data manager, and both providers are queried again on every
   * call.
   */
  @Override
  public void injectMembers(SettingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
