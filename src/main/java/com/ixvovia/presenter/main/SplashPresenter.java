/*
 * Holds the splash screen for a fixed delay. jumpToMain starts a 2000 ms Flowable.timer, applies
 * RxUtil's scheduler transformer, and registers the subscription with addSubscribe. When the timer
 * fires, the view is told to jumpToMain.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.util.RxUtil;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashPresenter extends RxPresenter<IContract.ISplash.View> implements IContract.ISplash.Presenter {

    private DataManager mDataManager;

    @Inject
    public SplashPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void jumpToMain() {
        addSubscribe(Flowable.timer(2000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribe(aLong -> {
                    // The timer emits a single value, 0L, which is ignored. Only its arrival after
                    // the delay matters.
                    mView.jumpToMain();
                }));
    }
}
