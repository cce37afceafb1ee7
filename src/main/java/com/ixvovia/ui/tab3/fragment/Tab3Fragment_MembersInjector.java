/*
 * Hands a Tab3Fragment its presenter and data manager by calling the base fragment's static
 * injectors with values taken from two providers. get() is called on each provider once per
 * injectMembers call.
 */
package com.ixvovia.ui.tab3.fragment;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.Tab3Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tab3Fragment_MembersInjector implements MembersInjector<Tab3Fragment> {
	  /**
	   * Provider asked for the presenter on each injection.
	   */
	  private final Provider<Tab3Presenter> mPresenterProvider;

	  private final Provider<DataManager> mDataManagerProvider;

	  public Tab3Fragment_MembersInjector(
	      Provider<Tab3Presenter> mPresenterProvider,
	      Provider<DataManager> mDataManagerProvider) {
	    this.mPresenterProvider = mPresenterProvider;
	    this.mDataManagerProvider = mDataManagerProvider;
	  }

	  public static MembersInjector<Tab3Fragment> create(Provider<Tab3Presenter> mPresenterProvider,
	      Provider<DataManager> mDataManagerProvider) {
	    return new Tab3Fragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
	  }

	  @Override
	  public void injectMembers(Tab3Fragment instance) {
	    // The presenter is set before the data manager, through the base class's static setters.
	    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
	  }
	}
