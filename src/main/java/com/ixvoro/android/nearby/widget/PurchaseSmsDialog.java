/*
 * Prompt dialog with a transparent window background that stays open on outside taps and closes
 * only when its icon image is tapped or it is cancelled with back.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.PurchaseSmsPromptLayoutBinding;

/**
 * 购买短信提示Dialog
 */
public class PurchaseSmsDialog extends CommonAlertDialog<PurchaseSmsPromptLayoutBinding> {

    public PurchaseSmsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps are ignored, so the icon image or back is the way to close it.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void bindView(PurchaseSmsPromptLayoutBinding binding) {
        binding.iconImage.setOnClickListener(view -> dismiss());
    }

    @Override
    public int getLayoutId() {
        return R.layout.purchase_sms_prompt_layout;
    }

}
