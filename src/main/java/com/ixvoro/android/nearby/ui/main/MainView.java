/*
 * Callbacks MainPresenter uses to hand results to the main screen: the banner list, coupon buoy
 * data, and the first ticket, or null when there is none or the request failed.
 */
package com.ixvoro.android.nearby.ui.main;

import com.ixvoro.android.nearby.model.response.HomePageCouponResModel;
import com.ixvoro.android.nearby.model.response.OperationDetailResModel;
import com.ixvoro.android.nearby.model.response.TicketsResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface MainView extends ViewContextProvider {
    void setBannerInfo(List<OperationDetailResModel> resModel);

    void setCouponName(HomePageCouponResModel couponResModel);

    void setTickets(TicketsResModel model);
}
