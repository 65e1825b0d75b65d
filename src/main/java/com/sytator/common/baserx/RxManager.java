package com.sytator.common.baserx;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 管理订阅: keeps the subscriptions of one screen or presenter so clear() can end them, and is a
 * small event bus: post(name, value) reaches every on(name, ...) listener in the app.
 */
public class RxManager {
    private static final Map<String, Subject<Object>> EVENTS = new HashMap<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void add(Disposable d) {
        mDisposables.add(d);
    }

    /**
     * Listens for the values posted under eventName, on the main thread, until clear().
     */
    @SuppressWarnings("unchecked")
    public <T> void on(String eventName, Consumer<T> action) {
        Observable<T> events = (Observable<T>) event(eventName);
        mDisposables.add(events.observeOn(AndroidSchedulers.mainThread()).subscribe(action));
    }

    public void post(String eventName, Object value) {
        event(eventName).onNext(value);
    }

    /**
     * Disposes every subscription and listener added so far.
     */
    public void clear() {
        mDisposables.clear();
    }

    private static synchronized Subject<Object> event(String eventName) {
        Subject<Object> subject = EVENTS.get(eventName);
        if (subject == null) {
            subject = PublishSubject.create().toSerialized();
            EVENTS.put(eventName, subject);
        }
        return subject;
    }
}
