/*
 * Supplies PersonalInformationPresenter instances to Dagger from a DataManager provider. get
 * delegates to the static provideInstance, which pulls a DataManager from the provider and
 * constructs a new presenter on every call. create wraps a provider in a factory, and
 * newPersonalInformationPresenter builds one straight from a DataManager.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInformationPresenter_Factory implements Factory<PersonalInformationPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public PersonalInformationPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PersonalInformationPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static PersonalInformationPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new PersonalInformationPresenter(mDataManagerProvider.get());
  }

  public static PersonalInformationPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new PersonalInformationPresenter_Factory(mDataManagerProvider);
  }

  public static PersonalInformationPresenter newPersonalInformationPresenter(
      DataManager mDataManager) {
    return new PersonalInformationPresenter(mDataManager);
  }
}
