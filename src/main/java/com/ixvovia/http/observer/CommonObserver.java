/*
 * Base RxJava Observer that hands the subscription Disposable to onDisposable and reduces every
 * stream error to one onFailure(code, message) call. Subclasses still implement onNext, and
 * onComplete does nothing unless overridden. Errors are checked in order: first what RxException
 * recognises, then ApiException, then everything else.
 */
package com.ixvovia.http.observer;

import com.ixvovia.http.RxException;
import com.ixvovia.http.RxResponse;
import com.ixvovia.http.exception.ApiException;
import com.ixvovia.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> implements Observer<T> {
    private final String TAG = getClass().getSimpleName();

    @Override
    public final void onSubscribe(Disposable d) {
        // onSubscribe is final, so subclasses get the Disposable only here and must keep it
        // themselves if they want to cancel the request.
        onDisposable(d);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        //处理已知的错误
        if (RxException.handleException(e)) {
            LogUtils.d(TAG+"——onError(Throwable e)——"+e.getMessage());
            // The code and text come from RxException's static getters, which are read only after
            // handleException(e) has returned true for this same error.
            onFailure(RxException.getExceptionInt(), RxException.getExceptionStr());
        } else if (e instanceof ApiException) {
            // 处理接口返回的错误
            String errorMsg = RxResponse.getInstance().disposeResult(((ApiException) e).getCode(), ((ApiException) e).getMessage());
            onFailure(((ApiException) e).getCode(), errorMsg);
        } else {
            LogUtils.d(TAG+"——onError(Throwable e)——"+e.getMessage());
            // Any other throwable becomes code -1000 with fixed text; its own message only reaches
            // the log.
            onFailure(-1000, "未知错误");
        }
    }


    public abstract void onDisposable(Disposable d);

    public abstract void onFailure(int code, String message);

}
