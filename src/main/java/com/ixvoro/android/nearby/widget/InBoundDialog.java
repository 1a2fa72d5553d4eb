/*
 * A deprecated dialog that offers two ways into inbound work, both of which need the inbound bill
 * draft that onCreate reads once from SpConfig. Tapping labelText opens the inbound screen and
 * passes the draft as JSON. Tapping valueText opens the edit screen for a result with request code
 * 2001. Tapping titleText only closes the dialog. Both routes pass shelf and code along when they
 * are non-empty, and code is sent as the next number.
 */
package com.ixvoro.android.nearby.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.databinding.ViewInBoundSelectBinding;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

@Deprecated
public class InBoundDialog extends AlertDialog {
	/**
	 * Kept from the constructor because navigateForResult needs an Activity, so the cast in the
	 * valueText handler requires the dialog to be built with one.
	 */
	private Context context;
	private ViewDataBinding binding;

	private String shelf;
	private String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_in_bound_select, null, false);
		setContentView(binding.getRoot());
		// Read once when the dialog is created, so both click handlers use this snapshot; a draft
		// saved while the dialog is open is not seen.
		InBoundBill inBoundBill = SpConfig.getInstance().getInBoundBillDraft();
		RxView.clicks(((ViewInBoundSelectBinding) binding).labelText).subscribe(o -> {
			// With no draft, neither route opens; the dialog shows a short toast and closes.
			if (inBoundBill == null) {
				ToastUtil.showShort("未创建入库信息");
				dismiss();
				return;
			}
			RouteBuilder builder = Router.build("/inbound/InBoundActivity");
			builder.with("inBoundBill", JsonUtil.toJson(inBoundBill));
			if (!TextUtils.isEmpty(shelf)) {
				builder.with("shelf", shelf);
			}
			if (!TextUtils.isEmpty(code)) {
				// Precondition: code holds a decimal integer. The next number is sent as an int,
				// for example "41" goes out as 41 + 1 = 42.
				builder.with("code", Integer.parseInt(code) + 1);
			}
			builder.navigate();
			dismiss();
		});

		RxView.clicks(((ViewInBoundSelectBinding) binding).valueText).subscribe(o -> {
			if (inBoundBill == null) {
				ToastUtil.showShort("未创建入库信息");
				dismiss();
				return;
			}
			RouteBuilder builder = Router.build("/inbound/InBoundEditActivity");
			builder.with("type", 0);
			if (!TextUtils.isEmpty(shelf)) {
				builder.with("shelf", shelf);
			}
			if (!TextUtils.isEmpty(code)) {
				builder.with("code", Integer.parseInt(code) + 1);
			}
			// The edit screen's result goes back to the host Activity's onActivityResult under
			// request code 2001.
			builder.navigateForResult((Activity) context, 2001);
			dismiss();
		});

		RxView.clicks(((ViewInBoundSelectBinding) binding).titleText).subscribe(o -> dismiss());
	}

	protected InBoundDialog(Context context) {
		super(context);
		this.context = context;
	}
}
