/*
 * Binds each InBoundOrder row of the inbound scan list for InboundScanActivity. It first resets
 * the recycled row's views and tag strip, then fills them from the order, and finally attaches
 * listeners that write back into the order and the activity. Phone edits go through
 * PhoneInputWatcher and name edits through ShelfNameWatcher, and both set the activity's
 * currentOrder and selectedPosition. The express, delete and problem buttons hand the order and
 * its position to the activity or to the router. Binding reads activity state (shelfNumType,
 * addReceiverMode, inBoundBill, presenter), so the activity must have set these up in initView
 * before the list is shown.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.EmptyViewBinding;
import com.ixvoro.android.nearby.databinding.InboundItemLayoutBinding;
import com.ixvoro.android.nearby.helper.PrivacyPolicyLoader;
import com.ixvoro.android.nearby.model.response.GoodsListItemResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

class InboundItemAdapter extends BindingAdapter<InboundItemLayoutBinding, InBoundOrder> {
    /**
     * Owning screen; the watchers and PhoneSuffixCallback reach its fields and methods through
     * this reference.
     */
    final InboundScanActivity activity;

    InboundItemAdapter(InboundScanActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public void bindItem(InboundItemLayoutBinding ib, int i) {
        InBoundOrder order = getItem(i);
        if (order == null) {
            return;
        }
        // Runs before the text is reset and before new watchers are attached at the end of this
        // method; addTextChangedListener adds to the existing watchers rather than replacing them,
        // so a recycled row would otherwise collect watchers from earlier binds.
        ib.etPhone.clearChanges();
        ib.etPhone.setHintTextSize("支持输入手机号后四位带出历史入库手机号", 10);
        ib.etReceiverName.clearChanges();

        // The tag strip is rebuilt from its four fixed children so that the bill-type tags and
        // spacers added by an earlier bind of this recycled row do not pile up.
        ib.layoutTags.removeAllViews();
        ib.layoutTags.addView(ib.tvShelfNumber);
        ib.layoutTags.addView(ib.etCustomCode);
        ib.layoutTags.addView(ib.tvLabel);
        ib.layoutTags.addView(ib.tvReceiverType);

        ib.etCustomCode.setOnEditorActionListener(null);

        // Clears the values an earlier order left in the recycled row before this order's values
        // are applied.
        ib.etPhone.setText(null);
        ib.etReceiverName.setText(null);
        ib.tvLabel.setText(null);
        ib.tvReceiverType.setText(null);

        ib.ivExpress.setImageResource(AppConstants.getCourierIconRes(order.expressCompanyCode));
        ib.tvBillCode.setText(order.billCode);
        ib.etReceiverName.setText(order.receiverName);
//            显示派前电联图标
        if (TextUtils.equals(order.caiNiaoType, "")) {
            ib.ivCallBefore.setVisibility(View.VISIBLE);
        } else {
            ib.ivCallBefore.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.receiverPhone)) {
            //判断是否为隐私面单虚拟号码
            if (PrivacyPolicyLoader.containsLine(order.receiverPhone)) {
                ToastUtil.show("不能添加隐私面单虚拟号码");
                ib.etPhone.setText("");
                order.receiverPhone = "";
                activity.modifyPhoneManually(order, i);
            } else {
                ib.etPhone.setText(order.receiverPhone);
                // With phone-suffix shelf numbering the custom code is derived from the phone,
                // e.g. "13812345678" gives "5678".
                if (TextUtils.equals("receiverPhoneSuffix", activity.shelfNumType)) {
                    order.customCode = activity.phoneSuffix(order.receiverPhone);
                }
                ib.etPhone.setSelection(order.receiverPhone.length());
                // Masked numbers containing '*' are shown in red and full numbers in grey.
                if (activity.isContainsStar(order.receiverPhone)) {
                    ib.etPhone.setTextColor(activity.getResources().getColor(R.color.red_light));
                } else {
                    ib.etPhone.setTextColor(activity.getResources().getColor(R.color.gray_pressed));
                }
                ib.ivClearPhone.setVisibility(View.VISIBLE);
            }
        } else {
            ib.ivClearPhone.setVisibility(View.GONE);
        }
        // The shelf name is shown with a trailing separator ahead of the custom code, e.g. shelf
        // "A1" displays as "A1 - ".
        ib.tvShelfNumber.setText(TextUtils.isEmpty(order.shelfNumber) ?
                "" : (order.shelfNumber + " - "));
        ib.etCustomCode.setText(order.customCode);
        if (!TextUtils.isEmpty(order.label)) {
            ib.tvLabel.setText(order.label);
            ib.tvLabel.setVisibility(View.VISIBLE);
        } else {
            ib.tvLabel.setVisibility(View.GONE);
        }

        if (TextUtils.equals(order.receiverType, "")) {
            ib.tvReceiverType.setText("");
            ib.tvReceiverType.setVisibility(View.VISIBLE);
        } else {
            ib.tvReceiverType.setVisibility(View.GONE);
        }

        // billTypeName is comma separated and each part becomes its own tag, preceded by a 6 dp
        // spacer; e.g. "a,b" adds spacer, "a", spacer, "b".
        if (!TextUtils.isEmpty(order.billTypeName)) {
            String names = order.billTypeName;
            String[] typeNames = names.split(",");
            for (String billTypeName : typeNames) {
                View marginView = new View(activity);
                marginView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(activity, 6), ViewGroup.LayoutParams.WRAP_CONTENT));
                ib.layoutTags.addView(marginView);
                TextView textView = (TextView) LayoutInflater.from(activity)
                        .inflate(R.layout.item_receiver_label, null);
                textView.setText(TextUtils.isEmpty(billTypeName) ? "" : billTypeName);
                ib.layoutTags.addView(textView);
            }
        }
        // Watchers are attached only after all text has been set above, so filling the row does
        // not trigger them.
        ib.etReceiverName.addTextChangedListener(new ShelfNameWatcher(this, i));
        ib.etPhone.addTextChangedListener(new PhoneInputWatcher(this,
                ib, i, order));
        ib.ivClearPhone.setOnClickListener(v -> ib.etPhone.setText(null));
        // Only bills whose company code is "INTELLIGENCE" can change their express company. The
        // click stores the row's position, order and binding in the activity before loading
        // companies, because setExpressCompanyResult reads these with dialogType 0 to update the
        // right row.
        if (TextUtils.equals(activity.inBoundBill.companyCode, "INTELLIGENCE")) {
            ib.layoutExpress.setVisibility(View.VISIBLE);
            com.jakewharton.rxbinding2.view.RxView.clicks(ib.btnExpress)
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignored -> {
                        activity.dialogType = 0;
                        activity.selectedPosition = i;
                        activity.currentOrder = order;
                        activity.pendingItemBinding = ib;
                        activity.presenter.loadExpressCompanies();
                    });
        } else {
            ib.layoutExpress.setVisibility(View.GONE);
        }
        ib.ivDelete.setOnClickListener(v -> {
            activity.confirmDeleteOrder(order, i);
        });

        // The problem button is shown for BESTEXP orders only and opens the problem submit screen
        // with the bill code and company. In the other branch its listener is removed so a
        // recycled row cannot open it for another order.
        if (TextUtils.equals(order.getExpressCompanyCode(), "BESTEXP")) {
            ib.btnProblem.setVisibility(View.VISIBLE);
            ib.btnProblem.setOnClickListener(v -> {
                GoodsListItemResModel item = new GoodsListItemResModel();
                item.billCode = order.billCode;
                item.expressCompanyCode = order.expressCompanyCode;
                item.expressCompanyName = order.expressCompanyName;

                RouteBuilder goDetail = Router.build("/manage/ProblemSubmitActivity");
                goDetail.putObject("model", item);
                goDetail.navigate();
            });
        } else {
            ib.btnProblem.setVisibility(View.GONE);
            ib.btnProblem.setOnClickListener(null);
        }

        // In add-receiver mode the newest row (index 0) that still has no phone switches the
        // camera to phone OCR and focuses the phone field.
        if (activity.addReceiverMode) {
            ib.layoutReceiver.setVisibility(View.VISIBLE);
            ib.tvAddReceiver.setVisibility(View.GONE);
            if (i == 0 && TextUtils.isEmpty(order.getReceiverPhone())) {
                activity.setOcrMode();
                ib.etPhone.requestFocus();
            }
        } else {
            // Outside add-receiver mode the receiver block appears only when a phone is already
            // known; otherwise the "add receiver" text is shown.
            if (TextUtils.isEmpty(order.receiverPhone)) {
                ib.layoutReceiver.setVisibility(View.GONE);
                ib.tvAddReceiver.setVisibility(View.VISIBLE);
            } else {
                ib.layoutReceiver.setVisibility(View.VISIBLE);
                ib.tvAddReceiver.setVisibility(View.GONE);
            }
        }
        if (ib.etPhone.getText().length() == 0) {
            ib.etPhone.requestFocus();

        }
    }

    @Override
    public void onBindEmptyView(EmptyViewBinding b) {
        b.tvEmpty.setTextColor(Color.WHITE);
    }
}
