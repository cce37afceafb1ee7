/*
 * Sets an AlipayAccountActivity's presenter and DataManager from two providers. Both writes go
 * through the base activity's static inject methods. create only calls the constructor.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.AlipayAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlipayAccountActivity_MembersInjector implements MembersInjector<AlipayAccountActivity> {
  private final Provider<AlipayAccountPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public AlipayAccountActivity_MembersInjector(
      Provider<AlipayAccountPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<AlipayAccountActivity> create(
      Provider<AlipayAccountPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new AlipayAccountActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(AlipayAccountActivity instance) {
    // Each provider's get() runs once per injected activity; the presenter goes in first, then the
    // DataManager.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
