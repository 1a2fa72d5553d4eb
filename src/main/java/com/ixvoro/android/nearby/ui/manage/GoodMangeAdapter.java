/*
 * Abstract list adapter that binds one parcel model to one row. It fills the courier icon and
 * name, bill code, receiver, underlined phone, storage time, first label and shelf location. It
 * then resets every status-dependent view to a default and adjusts those views by status code:
 * "20", "40" and "60" add an outbound-time row, and the "BESTEXP" courier code changes which
 * buttons and problem labels appear. Subclasses build on this; getCheckedItems gives them the rows
 * whose isChecked flag is set.
 */
package com.ixvoro.android.nearby.ui.manage;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.GoodsListItemBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.response.GoodsListItemResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 *快递管理adapter
 */
public abstract class GoodMangeAdapter extends BindingAdapter<GoodsListItemBinding, GoodsListItemResModel> {

    /**
     * The layout id is passed unchanged to the BindingAdapter base.
     */
    public GoodMangeAdapter(int layoutId) {
        super(layoutId);
    }

    /**
     * Returns a new list in adapter order on each call, empty when nothing is checked, so callers
     * can change it without touching the adapter's items.
     */
    public List<GoodsListItemResModel> getCheckedItems() {
        List<GoodsListItemResModel> result = new ArrayList<>();
        result.clear();
        for (GoodsListItemResModel item : getItems()) {
            if (item.isChecked) {
                result.add(item);
            }
        }
        return result;
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void bindItem(GoodsListItemBinding binding, int position) {
        GoodsListItemResModel item = getItem(position);
        String code = item.billCode;
        String expressCompanyCode = item.expressCompanyCode;

        binding.ivExpressCompany.setImageResource(AppConstants.getCourierIconRes(expressCompanyCode));
        binding.tvCompanyName.setText(item.expressCompanyName);
        binding.tvBillCode.setText(code);
        binding.tvStatus.setText(AppConstants.getPickupStatusText(item.goodsStatusCode));
        // Status codes "30", "40" and "60" get red status text; every other code, including null,
        // gets the primary colour.
        if (TextUtils.equals(item.goodsStatusCode, "30")
                || TextUtils.equals(item.goodsStatusCode, "40")
                || TextUtils.equals(item.goodsStatusCode, "60")) {
            binding.tvStatus.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.red_light));
        } else {
            binding.tvStatus.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.colorPrimary));
        }
        binding.tvReceiver.setText("收件人：" + (TextUtils.isEmpty(item.receiverName) ? "" : item.receiverName));
        String phone = "手机号：" + (TextUtils.isEmpty(item.receiverPhone) ? "" : item.receiverPhone);
        // The span runs from the prefix length (4) to the end of the string, so with an 11-digit
        // number it covers characters 4 to 15; with an empty phone, start equals end and nothing
        // is underlined.
        SpannableString styledText = new SpannableString(phone);
        // Underlines the phone number part only
        styledText.setSpan(new URLSpan("") {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }

            // The empty body replaces URLSpan's default click handling, so the span only styles
            // the text and tapping it does nothing.
            @Override
            public void onClick(View widget) {

            }
        }, "手机号：".length(), phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPhone.setText(styledText);
        binding.tvInstorageTime.setText("入库时间：" + new DateTime(item.instorageTime).toString("YYYY-MM-dd HH:mm:ss"));
        // Only the first label is shown, even when the list holds several.
        if (item.labelNames != null && item.labelNames.size() != 0) {
            binding.tvLabel.setVisibility(View.VISIBLE);
            binding.tvLabel.setText(item.labelNames.get(0));
        } else {
            binding.tvLabel.setVisibility(View.GONE);
        }
        // buildShelfLocation never returns null, which Observable.just requires; the value is
        // emitted synchronously on subscribe, so the text is set before bindItem returns.
        Observable.just(buildShelfLocation(item.shelfName, item.shelfNum)).subscribe(binding.tvShelf::setText);

        // A binding may be reused for another position, so every view the switch below touches is
        // reset here first; without this, buttons and time rows from a previously bound item would
        // stay visible.
        binding.btnPickup.setText("取件");
        binding.btnPickup.setVisibility(View.VISIBLE);
        binding.pickupActionView.setVisibility(View.VISIBLE);
        binding.tvOutboundStatus.setVisibility(View.GONE);
        binding.tvProblem.setVisibility(View.GONE);
        binding.extraActionView.setVisibility(View.GONE);
        binding.rejectActionView.setVisibility(View.GONE);
        binding.operationView.setVisibility(View.VISIBLE);
        // The photo icon appears only when there is at least one photo key.
        binding.ivPhoto.setVisibility(item.photoKeyList != null && item.photoKeyList.size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvOutboundTime.setVisibility(View.GONE);
        binding.outboundTimeLayout.setVisibility(View.GONE);
        binding.pickupSyncFailedView.setVisibility(View.GONE);
        // The back-status view needs status "40", the "BESTEXP" courier and backStatus 1 to 4; the
        // null check comes first because comparing a null Integer with an int would throw on
        // unboxing.
        if (TextUtils.equals(item.goodsStatusCode, "40")
                && TextUtils.equals(item.expressCompanyCode, "BESTEXP")
                && item.backStatus != null
                && (item.backStatus == 1 || item.backStatus == 2 || item.backStatus == 3 || item.backStatus == 4)) {
            binding.backStatusView.setVisibility(View.VISIBLE);
        } else {
            binding.backStatusView.setVisibility(View.GONE);
        }

        if (!item.instorageSyncSuccess) {
            binding.instorageSyncFailedView.setVisibility(View.VISIBLE);
        } else {
            binding.instorageSyncFailedView.setVisibility(View.GONE);
        }
        // A null or empty status skips the switch, because switching on a null String throws, and
        // the row keeps the defaults set above; unlisted codes also keep those defaults.
        if (!TextUtils.isEmpty(item.goodsStatusCode)) {
            switch (item.goodsStatusCode) {
                // Codes "10" and "30" only add the problem label, and only for "BESTEXP": a
                // submitProblemCount of 2 gives "问题件(2)", while null gives plain "问题件".
                case "10":
                case "30":
                    if ("BESTEXP".equals(expressCompanyCode)) {
                        binding.tvProblem.setVisibility(View.VISIBLE);
                        binding.tvProblem.setText("问题件" + (item.submitProblemCount != null ? "(" + item.submitProblemCount + ")" : ""));
                    }
                    break;
                // Code "20" shows the pickup time and the "已取件" label, hides every action view,
                // and flags a failed pickup sync.
                case "20":
                    binding.outboundTimeLayout.setVisibility(View.VISIBLE);
                    binding.tvOutboundTime.setVisibility(View.VISIBLE);
                    if (!item.pickUpSyncSuccess) {
                        binding.pickupSyncFailedView.setVisibility(View.VISIBLE);
                    } else {
                        binding.pickupSyncFailedView.setVisibility(View.GONE);
                    }
                    binding.tvOutboundTime.setText("出库时间：" + new DateTime(item.pickupTime).toString("YYYY-MM-dd HH:mm:ss"));
                    binding.btnPickup.setVisibility(View.GONE);
                    binding.pickupActionView.setVisibility(View.GONE);
                    binding.operationView.setVisibility(View.GONE);
                    binding.tvOutboundStatus.setVisibility(View.VISIBLE);
                    binding.tvOutboundStatus.setText("已取件");
                    break;
                // Code "60" takes its time from rejectTime; "BESTEXP" shows a status label instead
                // of the button, while other couriers keep the button, relabelled "再次取件".
                case "60":
                    binding.outboundTimeLayout.setVisibility(View.VISIBLE);
                    binding.tvOutboundTime.setVisibility(View.VISIBLE);
                    if (!item.pickUpSyncSuccess) {
                        binding.pickupSyncFailedView.setVisibility(View.VISIBLE);
                    } else {
                        binding.pickupSyncFailedView.setVisibility(View.GONE);
                    }
                    binding.tvOutboundTime.setText("异常出库时间：" + new DateTime(item.rejectTime).toString("YYYY-MM-dd HH:mm:ss"));
                    if ("BESTEXP".equals(expressCompanyCode)) {
                        binding.btnPickup.setVisibility(View.GONE);
                        binding.tvOutboundStatus.setVisibility(View.VISIBLE);
                        binding.tvOutboundStatus.setText("异常出库");
                    } else {
                        binding.btnPickup.setVisibility(View.VISIBLE);
                        binding.btnPickup.setText("再次取件");
                        binding.tvOutboundStatus.setVisibility(View.GONE);
                    }
                    binding.pickupActionView.setVisibility(View.GONE);
                    binding.operationView.setVisibility(View.GONE);
                    break;
                // Code "40" reuses rejectTime; "BESTEXP" keeps the operation view with the problem
                // label and hides the button, while other couriers get the relabelled button and
                // lose the operation view.
                case "40":
                    binding.outboundTimeLayout.setVisibility(View.VISIBLE);
                    binding.tvOutboundTime.setVisibility(View.VISIBLE);
                    binding.tvOutboundTime.setText("拒收时间：" + new DateTime(item.rejectTime).toString("YYYY-MM-dd HH:mm:ss"));

                    if ("BESTEXP".equals(expressCompanyCode)) {
                        binding.btnPickup.setVisibility(View.GONE);
                        binding.operationView.setVisibility(View.VISIBLE);
                        binding.tvProblem.setVisibility(View.VISIBLE);
                        binding.tvProblem.setText("问题件" + (item.submitProblemCount != null ? "(" + item.submitProblemCount + ")" : ""));
                    } else {
                        binding.btnPickup.setVisibility(View.VISIBLE);
                        binding.btnPickup.setText("再次取件");
                        binding.operationView.setVisibility(View.GONE);
                    }
                    binding.rejectActionView.setVisibility(View.GONE);
                    binding.pickupActionView.setVisibility(View.GONE);

                    break;
            }
        }
    }

    /**
     * Joins a nonempty name and number with a hyphen, e.g. "A" and "12" give "A-12"; otherwise it
     * returns whichever one is nonempty, or "" when both are empty.
     */
    private String buildShelfLocation(String name, String number) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(number)) {
            return name + "-" + number;
        } else if (!TextUtils.isEmpty(name)) {
            return name;
        } else if (!TextUtils.isEmpty(number)) {
            return number;
        }
        return "";
    }
}
