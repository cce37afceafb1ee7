/*
 * Dagger factory for ProductNewMemberPresenter. get() calls provideInstance, which asks the stored
 * Provider for a DataManager and passes it to the constructor, so each get() yields a separate
 * presenter. create wraps a Provider in the factory. newProductNewMemberPresenter constructs from
 * a DataManager passed in directly, without a Provider.
 */
package com.ixvovia.presenter.tab1;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductNewMemberPresenter_Factory implements Factory<ProductNewMemberPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ProductNewMemberPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ProductNewMemberPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static ProductNewMemberPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new ProductNewMemberPresenter(mDataManagerProvider.get());
  }

  public static ProductNewMemberPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ProductNewMemberPresenter_Factory(mDataManagerProvider);
  }

  public static ProductNewMemberPresenter newProductNewMemberPresenter(DataManager mDataManager) {
    return new ProductNewMemberPresenter(mDataManager);
  }
}
