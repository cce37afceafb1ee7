/*
 * Injects an ExtensionFragment's presenter and data manager from two Dagger providers, using the
 * base fragment's static injector helpers. The create method and the constructor just keep the
 * providers, and each injectMembers call fetches and assigns both values.
 */
package com.ixvovia.ui.exchange;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.exchange.ExtensionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtensionFragment_MembersInjector implements MembersInjector<ExtensionFragment> {
  private final Provider<ExtensionPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ExtensionFragment_MembersInjector(
      Provider<ExtensionPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ExtensionFragment> create(
      Provider<ExtensionPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new ExtensionFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ExtensionFragment instance) {
    // The presenter is assigned before the data manager. Each call gets fresh values from the
    // providers, and whether those values are new or shared depends on how the providers are
    // scoped.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
