/*
 * Dagger injector for PersonalInformationActivity. It keeps providers for the presenter and
 * DataManager, and each injectMembers call takes one value from each and writes it into the fields
 * declared on BaseMvpActivity.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.PersonalInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationActivity_MembersInjector
    implements MembersInjector<PersonalInformationActivity> {
  private final Provider<PersonalInformationPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public PersonalInformationActivity_MembersInjector(
      Provider<PersonalInformationPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory; it stores the providers without calling them.
   */
  public static MembersInjector<PersonalInformationActivity> create(
      Provider<PersonalInformationPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new PersonalInformationActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(PersonalInformationActivity instance) {
    // The presenter is assigned before the data manager, each from a single get() call per
    // injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
