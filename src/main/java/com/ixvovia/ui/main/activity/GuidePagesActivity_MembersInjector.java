/*
 * Fills in the base-class dependencies of a GuidePagesActivity. It keeps one provider for the
 * presenter and one for the DataManager. Each injectMembers call pulls one value from each
 * provider and hands it to the base activity's injector methods, presenter first.
 */
package com.ixvovia.ui.main.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.main.GuidePagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidePagesActivity_MembersInjector implements MembersInjector<GuidePagesActivity> {
  private final Provider<GuidePagesPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public GuidePagesActivity_MembersInjector(
      Provider<GuidePagesPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that only forwards both providers to the constructor.
   */
  public static MembersInjector<GuidePagesActivity> create(
      Provider<GuidePagesPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new GuidePagesActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(GuidePagesActivity instance) {
    // get() runs on every injection, so whether instances are shared between activities depends on
    // how each provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
