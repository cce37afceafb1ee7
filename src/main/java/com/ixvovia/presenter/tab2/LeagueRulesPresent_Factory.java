/*
 * Dagger Factory for LeagueRulesPresent. get builds a new presenter through provideInstance from
 * the provider's current DataManager, create wraps a provider, and newLeagueRulesPresent builds
 * one from a given DataManager.
 */
package com.ixvovia.presenter.tab2;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeagueRulesPresent_Factory implements Factory<LeagueRulesPresent> {
  private final Provider<DataManager> mDataManagerProvider;

  public LeagueRulesPresent_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LeagueRulesPresent get() {
    return provideInstance(mDataManagerProvider);
  }

  public static LeagueRulesPresent provideInstance(Provider<DataManager> mDataManagerProvider) {
    // No instance is kept between calls, so each get returns a distinct presenter.
    return new LeagueRulesPresent(mDataManagerProvider.get());
  }

  public static LeagueRulesPresent_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LeagueRulesPresent_Factory(mDataManagerProvider);
  }

  public static LeagueRulesPresent newLeagueRulesPresent(DataManager mDataManager) {
    return new LeagueRulesPresent(mDataManager);
  }
}
