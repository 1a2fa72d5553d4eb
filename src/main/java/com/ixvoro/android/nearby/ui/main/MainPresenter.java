/*
 * Issues the main screen's three network requests through the inherited api and hands each result
 * to MainView: coupon buoy data, the first ticket of a listing, and the boot page banners. Each
 * load is fire-and-forget and calls may come in any order. Coupon and banner errors are ignored,
 * while a ticket error pushes null so the view hides its tip. MainActivity calls loadTickets and
 * loadCoupon together under its 20-second throttle, and loadBanners when its daily key changes.
 */
package com.ixvoro.android.nearby.ui.main;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.OperationDetailReqModel;
import com.ixvoro.android.nearby.model.request.TicketsReqModel;
import com.ixvoro.android.nearby.model.response.HomePageCouponResModel;
import com.ixvoro.android.nearby.model.response.OperationDetailResModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.model.response.TicketsResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class MainPresenter extends ViewProxyPresenter<MainView> implements MainPresenterContract {


    public MainPresenter(MainView view) {
        super(view);
    }

    /**
     * The response goes to setCouponName unchanged; on error the view is not called.
     */
    public void loadCoupon() {
        api.getHomepageBuoy(new NearbyApi2.Callback2<HomePageCouponResModel>() {
            @Override
            public void onError2(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HomePageCouponResModel response) {
                getView().setCouponName(response);
            }
        });
    }

    /**
     * Requests page 1 with status "0" and passes only the first row to the view.
     */
    public void loadTickets() {
        TicketsReqModel model = new TicketsReqModel();
        model.status = "0";
        model.pageNumber = 1;
        api.listTickets(model, new NearbyApi2.Callback2<PageListResModel<TicketsResModel>>() {
            @Override
            public void onError2(String errorCode, String errorMessage) {
                getView().setTickets(null);
            }

            @Override
            public void onSuccess(PageListResModel<TicketsResModel> response) {
                // A null response, null rows or an empty list all send null, the same as an error,
                // so the view has one hide case.
                if (response != null && response.rows != null && response.rows.size() != 0) {
                    getView().setTickets(response.rows.get(0));
                } else {
                    getView().setTickets(null);
                }
            }
        });
    }

    /**
     * The view filters out entries without an image; on error no dialog is shown.
     */
    public void loadBanners(OperationDetailReqModel reqModel) {
        api.getBootPageDetail(reqModel, new NearbyApi2.Callback2<List<OperationDetailResModel>>() {
            @Override
            public void onError2(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(List<OperationDetailResModel> response) {
                getView().setBannerInfo(response);
            }
        });
    }
}
