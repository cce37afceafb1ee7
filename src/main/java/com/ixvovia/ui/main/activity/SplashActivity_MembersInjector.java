/*
 * Fills the presenter and DataManager fields that SplashActivity inherits from BaseMvpActivity,
 * through Dagger's MembersInjector interface. It keeps one Provider for each field. Each
 * injectMembers call asks both providers once and hands the results to the static setters in
 * BaseMvpActivity_MembersInjector.
 */
package com.ixvovia.ui.main.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.main.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<SplashPresenter> mPresenterProvider;

    private final Provider<DataManager> mDataManagerProvider;

    public SplashActivity_MembersInjector(
            Provider<SplashPresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<SplashActivity> create(
            Provider<SplashPresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        return new SplashActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // The provider's scope, not this class, decides whether get() yields a new object or a
        // shared one.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    }
}
