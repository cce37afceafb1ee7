/*
 * Dagger factory for ProductCategoryPresenter. get() forwards to provideInstance, which takes one
 * DataManager from the Provider and calls the constructor, returning a new presenter each time.
 * create wraps a Provider in this factory. newProductCategoryPresenter constructs directly from a
 * DataManager that is already available.
 */
package com.ixvovia.presenter.tab1;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCategoryPresenter_Factory implements Factory<ProductCategoryPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ProductCategoryPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ProductCategoryPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static ProductCategoryPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new ProductCategoryPresenter(mDataManagerProvider.get());
  }

  public static ProductCategoryPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ProductCategoryPresenter_Factory(mDataManagerProvider);
  }

  public static ProductCategoryPresenter newProductCategoryPresenter(DataManager mDataManager) {
    return new ProductCategoryPresenter(mDataManager);
  }
}
