/*
 * Presenter for the courier detail screen that adds no behavior of its own; it only binds the view
 * through ViewProxyPresenter.
 */
package com.ixvoro.android.nearby.ui.my.courier.detail;

import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class CourierDetailPresenter extends ViewProxyPresenter<CourierDetailView> implements CourierDetailPresenterContract {
    public CourierDetailPresenter(CourierDetailView view) {
        super(view);
    }
}
