/*
 * Presenter for the league-rules view; it keeps the DataManager handed to its @Inject constructor
 * and declares no other methods.
 */
package com.ixvovia.presenter.tab2;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

public class LeagueRulesPresent extends RxPresenter<IContract.ILeagueRules.View> implements IContract.ILeagueRules.Presenter {

    private DataManager mDataManager;

    @Inject
    public LeagueRulesPresent(DataManager dataManager) {
        mDataManager = dataManager;
    }

}
