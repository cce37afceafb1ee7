/*
 * Dagger MembersInjector for BaseMvpFragment. It stores one provider for the presenter and one for
 * DataManager. injectMembers pulls a value from each and writes it straight into the protected
 * fields, which it can reach because it shares their package.
 */
package com.ixvovia.base.mvp;

import com.ixvovia.dagger.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends IPresenter> implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static <T extends IPresenter> MembersInjector<BaseMvpFragment<T>> create(
      Provider<T> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new BaseMvpFragment_MembersInjector<T>(mPresenterProvider, mDataManagerProvider);
  }

  /**
   * mPresenter is set before mDataManager. The static inject methods below also let a component
   * set either field on its own.
   */
  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static <T extends IPresenter> void injectMPresenter(BaseMvpFragment<T> instance,
      T mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <T extends IPresenter> void injectMDataManager(BaseMvpFragment<T> instance,
      DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
