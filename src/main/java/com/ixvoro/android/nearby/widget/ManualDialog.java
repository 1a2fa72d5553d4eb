/*
 * A dialog for typing a number by hand. bindView delegates to bindContent, which screens override
 * to add their own behaviour, calling super to keep the digit keyboard and the close-on-title tap.
 * onCreate lets the soft keyboard appear and makes the window background transparent. dismiss also
 * hides the keyboard from the input field.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.WindowManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ManualDialogBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;

public class ManualDialog extends CommonAlertDialog<ManualDialogBinding> {
    public ManualDialog(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.manual_dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        KeyboardUtil.hideKeyboard(this.binding.inputEditText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AlertDialog can set this flag, which stops the soft keyboard from serving the EditText;
        // clearing it lets the keyboard show.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // A ColorDrawable with color 0 is fully transparent, so only the layout's own background
        // is visible.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void bindView(ManualDialogBinding binding) {
        bindContent(binding);
    }

    /**
     * The screens' hook (they override it and call super): the digit keyboard and the title's close.
     */
    public void bindContent(ManualDialogBinding binding) {
        // setRawInputType brings up the numeric keyboard without changing how the existing text is
        // displayed.
        binding.inputEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        binding.titleText.setOnClickListener(v -> dismiss());
    }
}
