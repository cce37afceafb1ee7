/*
 * Sets the presenter and data manager fields of LifeDirectChargeFragment from two providers given
 * at construction or through create. injectMembers reads one value from each provider per call and
 * passes them to the base fragment's injector helpers, presenter first and data manager second, so
 * both fields are set once the call returns.
 */
package com.ixvovia.ui.life;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.life.LifeNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifeDirectChargeFragment_MembersInjector implements MembersInjector<LifeDirectChargeFragment> {
  private final Provider<LifeNewPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public LifeDirectChargeFragment_MembersInjector(
      Provider<LifeNewPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<LifeDirectChargeFragment> create(
      Provider<LifeNewPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new LifeDirectChargeFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);}

  @Override
  public void injectMembers(LifeDirectChargeFragment instance) {
    // A new get is made per injection, so two fragments share a presenter only if the provider
    // hands back the same instance.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
