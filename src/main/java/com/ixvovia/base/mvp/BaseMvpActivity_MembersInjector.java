/*
 * Dagger MembersInjector for BaseMvpActivity. It keeps one provider per @Inject field, and
 * injectMembers takes a value from each and assigns mPresenter, then mDataManager, directly. This
 * direct assignment works because those fields are public and protected in this same package.
 */
package com.ixvovia.base.mvp;

import com.ixvovia.dagger.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<T extends IPresenter> implements MembersInjector<BaseMvpActivity<T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static <T extends IPresenter> MembersInjector<BaseMvpActivity<T>> create(Provider<T> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new BaseMvpActivity_MembersInjector<T>(mPresenterProvider, mDataManagerProvider);
  }

  /**
   * The providers are asked again on each call; whether that yields new instances depends on their
   * scopes in the component.
   */
  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static <T extends IPresenter> void injectMPresenter(BaseMvpActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <T extends IPresenter> void injectMDataManager(BaseMvpActivity<T> instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
