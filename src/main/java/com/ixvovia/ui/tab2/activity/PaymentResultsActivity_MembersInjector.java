/*
 * Supplies a PaymentResultsActivity with a PaymentResultsPresenter and a DataManager. The
 * providers are held from construction. Each injectMembers call draws one value from each and
 * writes it through BaseMvpActivity_MembersInjector, since both fields belong to the base activity
 * rather than to this class.
 */
package com.ixvovia.ui.tab2.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab2.PaymentResultsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentResultsActivity_MembersInjector implements MembersInjector<PaymentResultsActivity> {
  private final Provider<PaymentResultsPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public PaymentResultsActivity_MembersInjector(
      Provider<PaymentResultsPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<PaymentResultsActivity> create(
      Provider<PaymentResultsPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new PaymentResultsActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(PaymentResultsActivity instance) {
    // The presenter is set before the data manager; each injection calls get() afresh on both
    // providers.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
