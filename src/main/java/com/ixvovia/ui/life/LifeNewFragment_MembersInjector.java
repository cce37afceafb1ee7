/*
 * Fills a LifeNewFragment's presenter and data-manager fields from two providers, handing each
 * field write to the base fragment's injector so the base class's field handling is reused.
 */
package com.ixvovia.ui.life;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.life.LifeNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifeNewFragment_MembersInjector implements MembersInjector<LifeNewFragment> {
  private final Provider<LifeNewPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public LifeNewFragment_MembersInjector(Provider<LifeNewPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<LifeNewFragment> create(
      Provider<LifeNewPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    // Static factory with the same arguments as the constructor.
    return new LifeNewFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(LifeNewFragment instance) {
    // Each call to injectMembers asks both providers again; whether the same presenter or
    // DataManager comes back depends on how the providers are scoped.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
