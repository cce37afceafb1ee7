/*
 * Fills a GroupWorkProgressActivity's presenter and data manager from two providers and leaves the
 * field writes to the base activity's injector helpers.
 */
package com.ixvovia.ui.tab2.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab2.GroupWorkProgressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupWorkProgressActivity_MembersInjector implements MembersInjector<GroupWorkProgressActivity> {
    private final Provider<GroupWorkProgressPresenter> mPresenterProvider;

    private final Provider<DataManager> mDataManagerProvider;

    public GroupWorkProgressActivity_MembersInjector(Provider<GroupWorkProgressPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    /**
     * Static factory that only wraps the constructor, so callers need not name the class directly.
     */
    public static MembersInjector<GroupWorkProgressActivity> create(Provider<GroupWorkProgressPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
        return new GroupWorkProgressActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(GroupWorkProgressActivity instance) {
        // Each injection calls get() on both providers once, and whether a shared instance comes
        // back depends on each provider's scope.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    }
}
