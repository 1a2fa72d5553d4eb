/*
 * Confirmation dialog for exchanging a store coupon. It shows the coin cost and face value and
 * closes when the icon is tapped. On confirm it builds a request from the coupon's productId and
 * productName, sends it through the activity's presenter, and dismisses at once. The result
 * arrives later, through the activity's exchangeResult or exchangeFailed.
 */
package com.ixvoro.android.nearby.ui.coin;

import android.content.Context;
import android.view.View;

import com.ixvoro.android.nearby.databinding.LayoutExchangeDialogBinding;
import com.ixvoro.android.nearby.model.request.ExchangeTicketReqModel;
import com.ixvoro.android.nearby.model.response.StoreTicketResModel;
import com.ixvoro.android.nearby.widget.ExchangeConfirmDialog;

class VoucherExchangeDialog extends ExchangeConfirmDialog {

    final VoucherAdapter adapter;
    final StoreTicketResModel ticket;

    VoucherExchangeDialog(VoucherAdapter adapter, Context context, StoreTicketResModel ticket) {
        super(context);
        this.adapter = adapter;
        this.ticket = ticket;
    }

    @Override
    public void bindView(LayoutExchangeDialogBinding binding) {
        // The base binding runs first, so the listeners and text set below override anything it
        // set on these views.
        super.bindView(binding);
        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.subtitleText.setText("消耗" + ticket.price + "个星火币兑换￥" + ticket.denomination + "元抵扣券？");
        // titleText acts as the confirm control.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExchangeTicketReqModel req = new ExchangeTicketReqModel();
                req.productId = ticket.productId;
                req.productName = ticket.productName;
                adapter.activity.presenter.exchangeVoucher(req);
                // The dialog closes without waiting for the reply; the presenter's loading dialog
                // covers the request.
                dismiss();
            }
        });
    }

}
