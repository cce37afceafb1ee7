/*
 * Sets the presenter and data manager on ProductNewMemberActivity. The two providers given to the
 * constructor or to create are kept unchanged. Each injectMembers call reads one value from each
 * provider and writes them through the base activity's static inject helpers. The activity needs
 * this before any presenter call, because its base class declares the fields.
 */
package com.ixvovia.ui.tab1.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab1.ProductNewMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductNewMemberActivity_MembersInjector implements MembersInjector<ProductNewMemberActivity> {
  private final Provider<ProductNewMemberPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ProductNewMemberActivity_MembersInjector(
      Provider<ProductNewMemberPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ProductNewMemberActivity> create(
      Provider<ProductNewMemberPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new ProductNewMemberActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  /**
   * One injectMembers call sets both fields on the given instance; a second call on the same
   * instance overwrites them with fresh provider values.
   */
  @Override
  public void injectMembers(ProductNewMemberActivity instance) {
  BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
      BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    
  }
}
