/*
 * A fixed-theme dialog for adding a bill code and a courier company, where the caller's
 * ActionListener fills the form and handles confirm. bindView calls onBind once the views exist,
 * and onBindWithDialog receives both the binding and the dialog so the listener decides whether to
 * dismiss. Cancel only dismisses, and back or outside touches do not close the dialog.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.WindowManager;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.databinding.ViewAddBillBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class BillAddDialog extends CommonAlertDialog<ViewAddBillBinding> {

    public interface ActionListener {

        void onBind(ViewAddBillBinding binding);

        void onBindWithDialog(ViewAddBillBinding binding, BillAddDialog dialog);
    }

    private ActionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AlertDialog can set FLAG_ALT_FOCUSABLE_IM, which keeps the soft keyboard from showing;
        // clearing it lets the bill code field get keyboard input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public BillAddDialog(Context context, ActionListener listener) {
        super(context, R.style.CustomAlertDialog);
        this.listener = listener;
    }

    public BillAddDialog setDismissHandler(DialogInterface.OnDismissListener onDismissListener) {
        setOnDismissListener(onDismissListener);
        return this;
    }

    @Override
    public void bindView(ViewAddBillBinding binding) {
        TextUtil.setRequiredLabel(binding.tvCompanyLabel, "快递公司：");
        setCancelable(false);
        // listener comes from the constructor and is not checked here, so it must be non-null.
        listener.onBind(binding);

        // debounce passes a click only after 300 ms without another click, so a quick double tap
        // results in one call. debounce emits on a background scheduler by default, and observeOn
        // brings the call back to the main thread before it touches views.
        RxView.clicks(binding.tvConfirm)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> listener.onBindWithDialog(binding, BillAddDialog.this));

        RxView.clicks(binding.tvCancel)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> dismiss());
        // setRawInputType opens a numeric keyboard for the bill code.
        binding.etBillCode.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_add_bill;
    }
}
