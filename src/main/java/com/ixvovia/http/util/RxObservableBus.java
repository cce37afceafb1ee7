/*
 * Process-wide event bus: post pushes objects into one serialized PublishSubject, and listeners
 * subscribe through toObservable, optionally filtered by class. Events posted while nobody listens
 * are dropped, and late subscribers see only later events.
 */
package com.ixvovia.http.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

//Rxjava版事件监听(替代广播，EventBus)
public class RxObservableBus {
    /**
     * toSerialized lets post be called from several threads without overlapping onNext calls.
     */
    private Subject<Object> objectBus = PublishSubject.create().toSerialized();

    private RxObservableBus() {

    }

    private static class RxHolder {
        private volatile static RxObservableBus bus = new RxObservableBus();
    }

    //单例
    public static RxObservableBus getInstance() {
        return RxHolder.bus;
    }

    //发送对象事件
    public void post(Object object) {
        if (hasObserve()) {
            objectBus.onNext(object);
        }
    }

    //检查是否有观察者订阅
    private boolean hasObserve() {
        return objectBus.hasObservers();
    }

    public Observable<Object> toObservable() {
        return objectBus;
    }

    //根据类型创建Observable
    public <T> Observable<T> toObservable(Class<T> event) {
        // ofType passes instances of event or its subclasses, cast to T, and skips all other
        // events.
        return objectBus.ofType(event);
    }

}
