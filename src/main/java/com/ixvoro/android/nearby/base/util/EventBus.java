/*
 * A process-wide event bus built on one serialized PublishSubject. post and postSticky push events
 * to current subscribers. postSticky also keeps the last event of each runtime class, so
 * observeSticky can hand it to a new subscriber alongside live events.
 */
package com.ixvoro.android.nearby.base.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * 这是一个非常简单的EventBus实现
 */
public class EventBus {

    private static volatile EventBus instance;

    private Subject<Object> subject;

    //保存sticky事件
    public Map<Class<?>, Object> stickyEvents;

    private EventBus() {
        stickyEvents = new ConcurrentHashMap<>();
        // toSerialized lets onNext be called from several threads without breaking the subject's
        // ordering rules.
        subject = PublishSubject.create().toSerialized();
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送Sticky 事件，这里发送的都是sticky事件
     */
    public void postSticky(Object event) {
        // Keyed by the exact runtime class, so a later event of the same class replaces the stored
        // one. A null event throws here.
        stickyEvents.put(event.getClass(), event);
        subject.onNext(event);
    }

    /**
     * 订阅事件，订阅sticky事件
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> observeSticky(Class<T> eventType) {

        Observable<T> observable = subject.ofType(eventType);
        // The stored event is read when observeSticky is called, not when the result is subscribed
        // to. The lookup needs the exact class, so a subclass event is not replayed for a parent
        // type.
        final Object event = stickyEvents.get(eventType);

        if (event != null) {
            observable = observable.mergeWith(Observable.just(eventType.cast(event)));
        }
        return observable;
    }

    /**
     * 非sticky事件
     */
    public void post(Object event) {
        subject.onNext(event);
    }

    /**
     * 订阅事件，非sticky类型
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> observe(Class<T> eventType) {
        return subject.ofType(eventType);
    }
}
