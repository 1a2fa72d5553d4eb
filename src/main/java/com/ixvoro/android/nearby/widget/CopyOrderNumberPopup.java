/*
 * Shows a small popup whose single text view, when tapped, copies the given order number to the
 * clipboard, shows a short confirmation toast and closes the popup.
 */
package com.ixvoro.android.nearby.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.PopupCopyBinding;

public class CopyOrderNumberPopup extends PopupWindow {

    public CopyOrderNumberPopup(Context context, String orderNo) {
        super(context);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The context is cast to Activity, so passing any other Context throws ClassCastException;
        // the decor view only supplies layout params, since attachToParent is false.
        PopupCopyBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.popup_copy, (ViewGroup) ((Activity) context).getWindow().getDecorView(), false);
        setContentView(binding.getRoot());

        // Fixed size of 75 by 60 dp, converted to pixels for the current screen density.
        setWidth(DensityUtils.dp2px(context, 75.0F));
        setHeight(DensityUtils.dp2px(context, 60.0F));

        // A color of 0 gives a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        setOutsideTouchable(false);

        RxView.clicks(binding.text)
            .subscribe(aVoid -> {
                TextUtil.copyToClipboard(orderNo);
                ToastUtil.showShort("单号复制成功");
                dismiss();
            });
    }
}
