/*
 * Reloads the wallet balance of an SmsPurchaseActivity whenever a MarkerEventP arrives, and hands
 * its subscription to the activity's disposables so that onDestroy ends it. Errors and completion
 * are ignored.
 */
package com.ixvoro.android.nearby.ui.sms.purchase;

import com.ixvoro.android.nearby.bean.MarkerEventP;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PurchaseEventObserver implements Observer<MarkerEventP> {
    final SmsPurchaseActivity activity;

    PurchaseEventObserver(SmsPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(MarkerEventP t) {
        activity.presenter.loadBalance();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
