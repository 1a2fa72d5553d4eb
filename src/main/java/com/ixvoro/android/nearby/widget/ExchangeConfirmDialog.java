/*
 * A confirmation dialog built on CommonAlertDialog from the exchange layout. It binds no views and
 * makes its window background transparent.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.LayoutExchangeDialogBinding;

public class ExchangeConfirmDialog extends CommonAlertDialog<LayoutExchangeDialogBinding> {

    public ExchangeConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_exchange_dialog;
    }

    @Override
    public void bindView(LayoutExchangeDialogBinding binding) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window exists. The colour has zero alpha, so only the
        // layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
    }
}
