package com.ixvovia.base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter: holds the view while attached and the requests it started, which detachView
 * disposes.
 */
public class RxPresenter<T extends IBaseView> implements IPresenter<T> {

    protected T mView;
    protected CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            // Created on the first request, so detachView may find it null.
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Stops tracking a finished request. Presenters call it from onNext, so it is never disposed
     * here (isDispose or not): that would cut off its onComplete, which hides the loading view; the
     * request ends itself when it terminates.
     */
    protected void removeDisposable(boolean isDispose, Disposable disposable) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.delete(disposable);
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeDisposable != null) {
            // clear disposes the requests but leaves the container usable, unlike dispose, so a
            // presenter attached again can add new ones.
            mCompositeDisposable.clear();
        }
    }
}
