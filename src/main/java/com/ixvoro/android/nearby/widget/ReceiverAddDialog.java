/*
 * Hosts an add-receiver form whose behaviour comes almost entirely from an InputActionListener.
 * The listener fills in the views, handles debounced taps on two of them, and decides what back
 * means. The dialog itself only sets two required-field labels, turns off cancelling, and keeps
 * the soft keyboard usable.
 */
package com.ixvoro.android.nearby.widget;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.databinding.ViewAddReceiverBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ReceiverAddDialog extends CommonAlertDialog<ViewAddReceiverBinding> {

    /**
     * Every callback path dereferences this listener, so it must be assigned before bindView runs
     * or back is pressed.
     */
    private InputActionListener listener;

    @Override
    public void onBackPressed() {
        // Back does not dismiss the dialog here; closing it is left to handleBack.
        listener.handleBack(binding, this);
    }

    public interface InputActionListener {

        void initViews(ViewAddReceiverBinding binding);

        void handleBack(ViewAddReceiverBinding binding, ReceiverAddDialog dialog);

        void handleInput(ViewAddReceiverBinding binding, ReceiverAddDialog dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clearing this flag lets the input method show for text fields inside the dialog window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_add_receiver;
    }

    @Override
    public void bindView(ViewAddReceiverBinding binding) {
        setCancelable(false);

        TextUtil.setRequiredLabel(binding.cityText, "收件人手机号：");
        TextUtil.setRequiredLabel(binding.phoneText, "快递公司：");
        listener.initViews(binding);
        // debounce delivers a tap only after 300 ms with no further tap, so rapid taps collapse
        // into one call. Because debounce emits on another scheduler, observeOn brings handleInput
        // back onto the UI thread.
        RxView.clicks(binding.addressText).debounce(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            listener.handleInput(binding, ReceiverAddDialog.this);
        });
        // The same debouncing applies here, but these taps route to handleBack, just as a back
        // press does.
        RxView.clicks(binding.nameText).debounce(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            listener.handleBack(binding, ReceiverAddDialog.this);
        });
    }

    protected ReceiverAddDialog() {
        super(null);
    }
}
