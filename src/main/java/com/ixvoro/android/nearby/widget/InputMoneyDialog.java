package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.text.InputType;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.InputMoneyBinding;

/**
 * Dialog asking for an amount of money: a title, a hint, the amount field and a unit view.
 * Subclasses say what the amount is for and what confirming does in {@link #onBindView}.
 */
public abstract class InputMoneyDialog extends CommonAlertDialog<InputMoneyBinding> {

    public InputMoneyDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.input_money;
    }

    @Override
    public void bindView(InputMoneyBinding binding) {
        // The amount field takes decimals, and the keyboard may show over the dialog.
        clearWindowFlags();
        binding.moneyInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        onBindView(binding);
    }

    /**
     * Called each time the dialog starts, after the amount field is set up.
     */
    public void onBindView(InputMoneyBinding binding) {
    }
}
