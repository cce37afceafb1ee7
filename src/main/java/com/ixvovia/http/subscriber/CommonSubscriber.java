/*
 * Flowable subscriber that runs an optional loading indicator around a request and reduces every
 * error to onFailure(code, message). onStart shows the indicator, and onComplete or onError hides
 * it, so it is hidden at whichever terminal event arrives. With the no-argument constructor
 * baseView stays null, and only logging and onFailure happen.
 */
package com.ixvovia.http.subscriber;

import com.ixvovia.base.mvp.IBaseView;
import com.ixvovia.http.RxException;
import com.ixvovia.http.RxResponse;
import com.ixvovia.http.exception.ApiException;
import com.ixvovia.utils.LogUtils;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 封装本地异常的订阅者
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private final String TAG = getClass().getSimpleName();

    /**
     * Optional view; when it is null, every loading-indicator call is skipped.
     */
    private IBaseView baseView;

    public CommonSubscriber() {
    }

    public CommonSubscriber(IBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    protected void onStart() {
        // super.onStart() keeps ResourceSubscriber's initial request(Long.MAX_VALUE); without it
        // no items would be delivered.
        super.onStart();
        LogUtils.d(TAG + "——onStart()——");
        if (baseView != null) {
            baseView.onShowLoadingContent();
        }
    }

    @Override
    public void onComplete() {
        LogUtils.d(TAG+"——onComplete()——");
        if (baseView != null) {
            baseView.onHideLoadingContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        //处理已知的错误
        if (RxException.handleException(e)) {
            LogUtils.d(TAG+"——onError(Throwable e)——"+e.getMessage());
            onFailure(RxException.getExceptionInt(), RxException.getExceptionStr());

        } else if (e instanceof ApiException) {
            // 处理接口返回的错误
            String errorMsg = RxResponse.getInstance().disposeResult(((ApiException) e).getCode(), ((ApiException) e).getMessage());
            onFailure(((ApiException) e).getCode(), errorMsg);
        } else {
            LogUtils.d(TAG+"——onError(Throwable e)——"+e.getMessage());
            // Unlike the observers, this branch passes the throwable's own message, which may be
            // null.
            onFailure(-1000, e.getMessage());
        }
        // Hiding runs after onFailure in every branch, because onComplete is not called after an
        // error.
        if (baseView != null) {
            baseView.onHideLoadingContent();
        }
    }

    public abstract void onFailure(int code, String message);
}
