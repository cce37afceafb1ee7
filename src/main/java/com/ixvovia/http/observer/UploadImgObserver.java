/*
 * Observer for upload responses wrapped in UploadImgResponse. onNext calls onSuccess with the data
 * when isOk() holds, and otherwise calls onFailure with the response's own code and message.
 * Stream errors also end in onFailure, with either RxException's code and text or -1000;
 * ApiException gets no separate branch here.
 */
package com.ixvovia.http.observer;

import com.ixvovia.http.RxException;
import com.ixvovia.http.response.UploadImgResponse;
import com.ixvovia.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class UploadImgObserver<T> implements Observer<UploadImgResponse<T>> {
    private final String TAG = getClass().getSimpleName();

    @Override
    public final void onSubscribe(Disposable d) {
        onDisposable(d);
    }

    @Override
    public void onNext(UploadImgResponse<T> tRxHttpResult) {
        if (tRxHttpResult.isOk()) {
            onSuccess(tRxHttpResult.getData());
        } else {
            onFailure(tRxHttpResult.getCode(), tRxHttpResult.getMessage());
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        //处理已知的错误
        if (RxException.handleException(e)) {
            LogUtils.d(TAG+"——onError(Throwable e)——"+e.getMessage());
            onFailure(RxException.getExceptionInt(), RxException.getExceptionStr());
        } else {
            LogUtils.d(TAG+"——onError(Throwable e)——"+e.getMessage());
            onFailure(-1000, "未知错误");
        }
    }

    public abstract void onDisposable(Disposable d);

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, String message);

}
