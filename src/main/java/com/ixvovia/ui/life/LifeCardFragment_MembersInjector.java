/*
 * Sets the presenter and data manager fields of LifeCardFragment from two providers. The
 * constructor, or create, keeps the providers. Each injectMembers call takes the current value
 * from each provider and passes it to the base fragment's injector helpers, the presenter first
 * and then the data manager.
 */
package com.ixvovia.ui.life;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.life.LifeNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifeCardFragment_MembersInjector implements MembersInjector<LifeCardFragment> {
  private final Provider<LifeNewPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public LifeCardFragment_MembersInjector(
      Provider<LifeNewPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<LifeCardFragment> create(
      Provider<LifeNewPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new LifeCardFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);}

  @Override
  public void injectMembers(LifeCardFragment instance) {
    // The provider is asked for a presenter on every call, so the instance depends on how that
    // provider is scoped.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
