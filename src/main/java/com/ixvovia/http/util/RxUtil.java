/*
 * Static factory for reusable RxJava transformers on request streams, in Flowable and Observable
 * pairs. The scheduler helpers run the subscription on the io pool and deliver results on the
 * Android main thread. The result handlers flatMap each CommonResponse or UploadImgResponse: when
 * isOk() holds they emit the payload, or the whole response, and complete. Otherwise they fail
 * with an ApiException that carries the response's message and code, which the subscribers and
 * observers in this package turn into onFailure.
 */
package com.ixvovia.http.util;

import com.ixvovia.http.exception.ApiException;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.response.UploadImgResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxUtil {

    public static <T> FlowableTransformer<T, T> rxSchedulerFlowableHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(Flowable<T> observable) {
                // subscribeOn puts the upstream subscription, and so the request, on
                // Schedulers.io(); observeOn then delivers every signal, onError included, on the
                // main thread, so callbacks may update views.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Unwraps a CommonResponse to its data; a failed response becomes an error that ends the whole
     * stream, so no later responses are processed.
     */
    public static <T> FlowableTransformer<CommonResponse<T>, T> handleCommonFlowableResult() {
        return new FlowableTransformer<CommonResponse<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<CommonResponse<T>> httpResponseFlowable) {
                //通过flatMap判断状态码是否成功
                return httpResponseFlowable.flatMap(new Function<CommonResponse<T>, Flowable<T>>() {
                    @Override
                    public Flowable<T> apply(CommonResponse<T> tCommonResponse) throws Exception {
                        // The constructor takes the message first and then the code: a response
                        // with code 7 and message m yields ApiException(m, 7), and
                        // CommonSubscriber.onError then calls onFailure(7, disposeResult(7, m)).
                        if (tCommonResponse.isOk()) {
                            //发射数据
                            return creatData(tCommonResponse.getData());
                        } else {
                            //异常处理，跳转到onError,抛出自定义ApiException异常
                            return Flowable.error(new ApiException(tCommonResponse.getMessage(), tCommonResponse.getCode()));
                        }
                    }
                });

            }
        };
    }

    /**
     * Same check as handleCommonFlowableResult, but it keeps the whole CommonResponse, so a null
     * data field still reaches onNext inside a non-null response.
     */
    public static <T> FlowableTransformer<CommonResponse<T>, CommonResponse<T>> handleCommonFlowableObjectResult() {
        return new FlowableTransformer<CommonResponse<T>, CommonResponse<T>>() {
            @Override
            public Publisher<CommonResponse<T>> apply(Flowable<CommonResponse<T>> httpResponseFlowable) {
                //通过flatMap判断状态码是否成功
                return httpResponseFlowable.flatMap(new Function<CommonResponse<T>, Flowable<CommonResponse<T>>>() {
                    @Override
                    public Flowable<CommonResponse<T>> apply(CommonResponse<T> tCommonResponse) throws Exception {
                        if (tCommonResponse.isOk()) {
                            //发射数据
                            return creatObjectData(tCommonResponse);
                        } else {
                            //异常处理，跳转到onError,抛出自定义ApiException异常
                            return Flowable.error(new ApiException(tCommonResponse.getMessage(), tCommonResponse.getCode()));
                        }
                    }
                });
            }
        };
    }

    /**
     * Upload counterpart of handleCommonFlowableResult; it reads isOk, getData, getMessage and
     * getCode from UploadImgResponse instead.
     */
    public static <T> FlowableTransformer<UploadImgResponse<T>, T> handleUploadImgFlowableResult() {
        return new FlowableTransformer<UploadImgResponse<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<UploadImgResponse<T>> httpResponseFlowable) {
                //通过flatMap判断状态码是否成功
                return httpResponseFlowable.flatMap(new Function<UploadImgResponse<T>, Flowable<T>>() {
                    @Override
                    public Flowable<T> apply(UploadImgResponse<T> tUploadImgResponse) throws Exception {
                        if (tUploadImgResponse.isOk()) {
                            //发射数据
                            return creatData(tUploadImgResponse.getData());
                        } else {
                            //异常处理，跳转到onError,抛出自定义ApiException异常
                            return Flowable.error(new ApiException(tUploadImgResponse.getMessage(), tUploadImgResponse.getCode()));
                        }
                    }
                });

            }
        };
    }

    //创建成功的数据
    public static <T> Flowable<T> creatData(final T t) {
        // Emits at most one item and then completes. A null t gives an empty stream because RxJava
        // 2 rejects null items, so downstream sees onComplete without onNext. BUFFER holds the
        // single item until the consumer requests it.
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) {
                try {
                    if (t != null) {
                        emitter.onNext(t);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    //创建成功的数据
    public static <T> Flowable<CommonResponse<T>> creatObjectData(final CommonResponse<T> t) {
        // Emits the response itself, which is non-null on this path because flatMap only receives
        // non-null items, and then completes.
        return Flowable.create(new FlowableOnSubscribe<CommonResponse<T>>() {
            @Override
            public void subscribe(FlowableEmitter<CommonResponse<T>> emitter) {
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }


    /**
     * Observable counterpart of rxSchedulerFlowableHelper, with the same switch from the io pool
     * to the main thread.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerObservableHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    //统一处理结果
    public static <T> ObservableTransformer<CommonResponse<T>, T> handleCommonObservableResult() {
        // Unwraps CommonResponse on Observable streams; CommonObserver's onError then maps the
        // resulting ApiException through RxResponse.disposeResult.
        return new ObservableTransformer<CommonResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<CommonResponse<T>> upstream) {
                return upstream.flatMap(new Function<CommonResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> apply(CommonResponse<T> tCommonResponse) throws Exception {
                        if (tCommonResponse.isOk()) {
                            return createObservableData(tCommonResponse.getData());
                        } else {
                            //异常处理，跳转到onError,抛出自定义ApiException异常
                            return Observable.error(new ApiException(tCommonResponse.getMessage(), tCommonResponse.getCode()));
                        }
                    }
                });
            }
        };
    }

    /**
     * Observable counterpart of handleUploadImgFlowableResult, with the same isOk split.
     */
    public static <T> ObservableTransformer<UploadImgResponse<T>, T> handleUploadImgObservableResult() {
        return new ObservableTransformer<UploadImgResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<UploadImgResponse<T>> upstream) {
                return upstream.flatMap(new Function<UploadImgResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> apply(UploadImgResponse<T> tUploadImgResponse) throws Exception {
                        if (tUploadImgResponse.isOk()) {
                            return createObservableData(tUploadImgResponse.getData());
                        } else {
                            //异常处理，跳转到onError,抛出自定义ApiException异常
                            return Observable.error(new ApiException(tUploadImgResponse.getMessage(), tUploadImgResponse.getCode()));
                        }
                    }
                });
            }
        };
    }

    //创建成功的数据
    private static <T> Observable<T> createObservableData(final T data) {
        // Observable version of creatData, with no backpressure strategy. Null data likewise
        // completes without emitting, so the observer's onNext is skipped and only onComplete
        // runs.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    if (data != null) {
                        emitter.onNext(data);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }
}
