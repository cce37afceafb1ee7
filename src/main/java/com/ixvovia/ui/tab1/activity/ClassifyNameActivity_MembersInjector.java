/*
 * Sets the presenter and DataManager fields that ClassifyNameActivity inherits from
 * BaseMvpActivity, through Dagger's MembersInjector interface. create is a static factory taking
 * the same two providers as the constructor. injectMembers takes one object from each Provider per
 * call and passes them to the static setters in BaseMvpActivity_MembersInjector.
 */
package com.ixvovia.ui.tab1.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab2.ClassifyNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyNameActivity_MembersInjector implements MembersInjector<ClassifyNameActivity> {
    private final Provider<ClassifyNamePresenter> mPresenterProvider;

    private final Provider<DataManager> mDataManagerProvider;

    public ClassifyNameActivity_MembersInjector(Provider<ClassifyNamePresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<ClassifyNameActivity> create(
            Provider<ClassifyNamePresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        return new ClassifyNameActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(ClassifyNameActivity instance) {
        // The provider's scope, not this class, decides whether each get() yields a new object or
        // a shared one.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    }
}
