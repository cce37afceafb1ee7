/*
 * A Dagger members injector that fills the presenter and data manager fields, which
 * ProductCategoryActivity inherits from the MVP activity base, from two providers held since
 * construction. Both providers are asked for a value on every injectMembers call.
 */
package com.ixvovia.ui.tab2.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab1.ProductCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCategoryActivity_MembersInjector
    implements MembersInjector<ProductCategoryActivity> {

  private final Provider<ProductCategoryPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ProductCategoryActivity_MembersInjector(
      Provider<ProductCategoryPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * A static factory equal to the constructor, which returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ProductCategoryActivity> create(
      Provider<ProductCategoryPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new ProductCategoryActivity_MembersInjector(
        mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ProductCategoryActivity instance) {
    // Both fields are declared on the base activity, so the base injector's static helpers assign
    // them, the presenter first and then the data manager.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
