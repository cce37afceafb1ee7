/*
 * Dagger member injector for GroupRewardActivity. It stores a presenter provider and a DataManager
 * provider. injectMembers writes one value from each into the mPresenter and mDataManager fields
 * inherited from BaseMvpActivity.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.GroupRewardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked", "rawtypes"
})public final class GroupRewardActivity_MembersInjector
        implements MembersInjector<GroupRewardActivity> {
    // Provides the GroupRewardPresenter assigned to the inherited mPresenter.
    private final Provider<GroupRewardPresenter> mPresenterProvider;

    // Provides the DataManager assigned to the inherited mDataManager.
    private final Provider<DataManager> mDataManagerProvider;

    public GroupRewardActivity_MembersInjector(
            Provider<GroupRewardPresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    // Static factory that constructs the injector from the two providers.
    public static MembersInjector<GroupRewardActivity> create(
            Provider<GroupRewardPresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        return new GroupRewardActivity_MembersInjector(
                mPresenterProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(GroupRewardActivity instance) {
        // get() runs once per provider on every injectMembers call, and the presenter is assigned
        // before the DataManager.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    }
}
