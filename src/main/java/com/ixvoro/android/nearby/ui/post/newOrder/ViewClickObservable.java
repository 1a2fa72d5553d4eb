/*
 * Turns clicks on one View into an Observable that emits the same fixed string on each click.
 * Subscribing off the main thread sends the observer an IllegalStateException and attaches
 * nothing. Each subscription installs its listener with setOnClickListener, replacing any listener
 * already on the view, so only the latest subscription receives clicks.
 */
package com.ixvoro.android.nearby.ui.post.newOrder;

import android.os.Looper;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposables;

public class ViewClickObservable extends Observable<String> {
    private final View view;
    private String text;

    ViewClickObservable(View view, String txt) {
        this.view = view;
        text = txt;
    }


    private boolean checkMainThread(Observer<?> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The Rx contract requires onSubscribe before onError, so an empty disposable is
            // handed over first.
            observer.onSubscribe(Disposables.empty());
            observer.onError(new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }

    @Override
    protected void subscribeActual(Observer<? super String> observer) {
        if (!checkMainThread(observer)) {
            return;
        }
        ViewClickObserver listener = new ViewClickObserver(view, observer, text);
        // The observer gets the disposable before the listener goes on, so it can dispose before
        // any click arrives.
        observer.onSubscribe(listener);
        view.setOnClickListener(listener);
    }

    /**
     * MainThreadDisposable runs onDispose on the main thread even when disposed from another
     * thread, as setOnClickListener requires.
     */
    final static class ViewClickObserver extends MainThreadDisposable implements View.OnClickListener {
        private final View view;
        private final Observer<? super String> observer;
        private String text;

        ViewClickObserver(View view, Observer<? super String> observer, String text) {
            this.view = view;
            this.observer = observer;
            this.text = text;
        }

        @Override
        protected void onDispose() {
            view.setOnClickListener(null);
        }

        @Override
        public void onClick(View v) {
            if (!isDisposed()) {
                observer.onNext(text);
            }
        }
    }
}
