/*
 * Sets an AddressAddActivity's presenter and DataManager fields from two providers, passing each
 * value to the base activity's static inject methods. create is a factory that only wraps the
 * constructor.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.AddressAddPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressAddActivity_MembersInjector implements MembersInjector<AddressAddActivity> {
  private final Provider<AddressAddPresent> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public AddressAddActivity_MembersInjector(
      Provider<AddressAddPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<AddressAddActivity> create(
      Provider<AddressAddPresent> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new AddressAddActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(AddressAddActivity instance) {
    // A fresh get() on each provider runs for every injected instance; the presenter is set before
    // the DataManager.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
