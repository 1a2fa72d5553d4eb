/*
 * Binds one invalid-sign record per row: it fills the date, courier icon and name, bill code,
 * status and error message, then uses successFlag and saveType to choose whether binding.g or
 * binding.h is shown. Clicks on binding.a copy the bill code, and clicks on binding.h go to the
 * abstract reSign or signAll hooks, which the hosting screen implements.
 */
package com.ixvoro.android.nearby.ui.invalid;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.ItemInvalidSignBinding;
import com.ixvoro.android.nearby.model.response.InvalidSignResModel;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public abstract class InvalidSignAdapter extends BindingAdapter<ItemInvalidSignBinding, InvalidSignResModel> {
    public InvalidSignAdapter(int layout) {
        super(layout);
    }

    @SuppressLint("CheckResult")
    @Override
    public void bindItem(ItemInvalidSignBinding binding, int i) {
        InvalidSignResModel model = getItem(i);
        if (model == null) return;
        // instorageTime is parsed as a millisecond count. An empty value leaves only the label,
        // and a non-numeric one makes Long.valueOf throw NumberFormatException.
        binding.c.setText("入库时间：" + (TextUtils.isEmpty(model.instorageTime) ? "" : new DateTime(Long.valueOf(model.instorageTime)).toString("YYYY-MM-dd HH:mm:ss")));
        binding.b.setImageResource(AppConstants.getCourierIconRes(model.expressCompanyCode));
        binding.e.setText(model.expressCompanyName);
        binding.d.setText(model.billCode);
        binding.i.setText(AppConstants.getPickupStatusText(model.status));
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.a)
                .subscribe(unit -> {
                    TextUtil.copyToClipboard(model.billCode);
                    ToastUtil.showShort("复制成功");
                });
        binding.f.setText(model.errorMessage);
        // A successful record never offers a retry, so binding.h is hidden and binding.g shown.
        // Otherwise binding.h appears only for saveType "all" or "reSign", with a different label
        // for each.
        if (model.successFlag) {
            binding.g.setVisibility(View.VISIBLE);
            binding.h.setVisibility(View.GONE);
        } else {
            binding.g.setVisibility(View.GONE);
            if (TextUtils.equals(model.saveType, "all") || TextUtils.equals(model.saveType, "reSign")) {
                binding.h.setVisibility(View.VISIBLE);
                if (TextUtils.equals(model.saveType, "reSign"))
                    binding.h.setText("补签收");
                else
                    binding.h.setText("一键补签收");
            } else {
                binding.h.setVisibility(View.GONE);
            }
        }

        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap starts only one request. Any saveType other than the two handled here does
        // nothing.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.h)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (TextUtils.equals(model.saveType, "reSign")) {
                        InvalidSignAdapter.this.reSign(i);
                    } else if (TextUtils.equals(model.saveType, "all")) {
                        signAll(i);
                    }
                });
    }

    protected abstract void reSign(int index);

    protected abstract void signAll(int index);

}
