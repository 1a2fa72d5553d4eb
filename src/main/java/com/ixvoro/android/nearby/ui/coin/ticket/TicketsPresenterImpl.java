/*
 * Fetches one page of tickets through api's queryTickets and passes the outcome to the wrapped
 * TicketsView through showTickets.
 */
package com.ixvoro.android.nearby.ui.coin.ticket;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.TicketsReqModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.model.response.TicketsResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class TicketsPresenterImpl extends ViewProxyPresenter<TicketsView> implements TicketsPresenter {
    public TicketsPresenterImpl(TicketsView view) {
        super(view);
    }

    /**
     * Returns nothing; the page reaches the view only through the callback below.
     */
    public void requestTickets(TicketsReqModel data) {
        api.queryTickets(data, new NearbyApi2.Callback2<PageListResModel<TicketsResModel>>() {
            @Override
            public void onSuccess(PageListResModel<TicketsResModel> response) {
                ((TicketsView)TicketsPresenterImpl.this.getView()).showTickets(response);
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                ((TicketsView)TicketsPresenterImpl.this.getView()).showTickets(null);
                ToastUtil.showShort(errorMessage);
            }
        });
    }
}
