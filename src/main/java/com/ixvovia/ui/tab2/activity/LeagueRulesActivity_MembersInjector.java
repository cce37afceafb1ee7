/*
 * Fills a LeagueRulesActivity with its presenter and data manager, both of which are fields on the
 * shared MVP base activity. The two providers are stored when the injector is built. Each
 * injectMembers call takes a value from both and passes it to the base class's static setters,
 * presenter first.
 */
package com.ixvovia.ui.tab2.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab2.LeagueRulesPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeagueRulesActivity_MembersInjector implements MembersInjector<LeagueRulesActivity> {
  private final Provider<LeagueRulesPresent> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public LeagueRulesActivity_MembersInjector(
      Provider<LeagueRulesPresent> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<LeagueRulesActivity> create(
      Provider<LeagueRulesPresent> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new LeagueRulesActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(LeagueRulesActivity instance) {
    // get() runs on every injection rather than at construction, so the providers decide when
    // instances are created.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
