/*
 * Exposes 41 views of the order-detail layout as public final fields, so screen code can reach the
 * buttons, the trace list, the template spinner and the many sender, consignee, coupon, status and
 * money texts without looking them up. The protected constructor fills every field once, in the
 * parameter order the subclass supplies from its mapped array, and nothing reassigns them
 * afterwards. The class adds no binding logic; dirty tracking and rebinding come from
 * ViewDataBinding and the subclass.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCopyBillCode;

    /**
     * Typed as EditText, because the subclass casts slot 2 to EditText for it. Code using it gets
     * text-editing methods, and a cast to Button would throw.
     */
    @NonNull
    public final EditText btnEdit;

    @NonNull
    public final Button btnPrint;

    @NonNull
    public final Button btnReject;

    @NonNull
    public final Button btnVerifyCoupon;

    @NonNull
    public final LinearLayout layoutBottomActions;

    @NonNull
    public final LinearLayout layoutCoupon;

    @NonNull
    public final LinearLayout layoutCourier;

    @NonNull
    public final LinearLayout layoutFreightMoney;

    /**
     * A TextView, like layoutRejectTime, while the other layout fields are LinearLayouts. It
     * offers text methods only, not child views.
     */
    @NonNull
    public final TextView layoutPrintTime;

    @NonNull
    public final LinearLayout layoutRejectReason;

    @NonNull
    public final TextView layoutRejectTime;

    /**
     * This class sets neither an adapter nor a layout manager, so the list stays empty until
     * screen code attaches both.
     */
    @NonNull
    public final RecyclerView rvTrace;

    /**
     * No adapter is set here, so the spinner has no entries until screen code supplies one.
     */
    @NonNull
    public final Spinner spinnerTemplate;

    @NonNull
    public final TextView tvBillCode;

    @NonNull
    public final TextView tvConsigneeAddress;

    @NonNull
    public final TextView tvConsigneeCity;

    @NonNull
    public final TextView tvConsigneeName;

    @NonNull
    public final TextView tvConsigneePhone;

    @NonNull
    public final TextView tvCouponCode;

    @NonNull
    public final TextView tvCouponName;

    @NonNull
    public final TextView tvCouponPrice;

    @NonNull
    public final TextView tvCouponTitle;

    @NonNull
    public final TextView tvCourier;

    @NonNull
    public final TextView tvGoodsRemark;

    @NonNull
    public final TextView tvGoodsType;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvMoneyLabel;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvPrintTime;

    @NonNull
    public final TextView tvRejectReason;

    @NonNull
    public final TextView tvRejectTime;

    @NonNull
    public final TextView tvSenderAddress;

    @NonNull
    public final TextView tvSenderCity;

    @NonNull
    public final TextView tvSenderName;

    @NonNull
    public final TextView tvSenderPhone;

    @NonNull
    public final TextView tvStatusName;

    @NonNull
    public final TextView tvStatusTag;

    @NonNull
    public final TextView tvTraceToggle;

    /**
     * Takes _localFieldCount, the number of observed fields the superclass tracks, followed by the
     * 41 views in field order. Many neighbouring parameters are TextViews, so a swapped pair would
     * still compile but would put the wrong view behind a name. The order must therefore follow
     * the subclass's slot casts.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCopyBillCode, EditText btnEdit, Button btnPrint, Button btnReject, Button btnVerifyCoupon, LinearLayout layoutBottomActions, LinearLayout layoutCoupon, LinearLayout layoutCourier, LinearLayout layoutFreightMoney, TextView layoutPrintTime, LinearLayout layoutRejectReason, TextView layoutRejectTime, RecyclerView rvTrace, Spinner spinnerTemplate, TextView tvBillCode, TextView tvConsigneeAddress, TextView tvConsigneeCity, TextView tvConsigneeName, TextView tvConsigneePhone, TextView tvCouponCode, TextView tvCouponName, TextView tvCouponPrice, TextView tvCouponTitle, TextView tvCourier, TextView tvGoodsRemark, TextView tvGoodsType, TextView tvMoney, TextView tvMoneyLabel, TextView tvOrderId, TextView tvOrderTime, TextView tvOrderType, TextView tvPrintTime, TextView tvRejectReason, TextView tvRejectTime, TextView tvSenderAddress, TextView tvSenderCity, TextView tvSenderName, TextView tvSenderPhone, TextView tvStatusName, TextView tvStatusTag, TextView tvTraceToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopyBillCode = btnCopyBillCode;
        this.btnEdit = btnEdit;
        this.btnPrint = btnPrint;
        this.btnReject = btnReject;
        this.btnVerifyCoupon = btnVerifyCoupon;
        this.layoutBottomActions = layoutBottomActions;
        this.layoutCoupon = layoutCoupon;
        this.layoutCourier = layoutCourier;
        this.layoutFreightMoney = layoutFreightMoney;
        this.layoutPrintTime = layoutPrintTime;
        this.layoutRejectReason = layoutRejectReason;
        this.layoutRejectTime = layoutRejectTime;
        this.rvTrace = rvTrace;
        this.spinnerTemplate = spinnerTemplate;
        this.tvBillCode = tvBillCode;
        this.tvConsigneeAddress = tvConsigneeAddress;
        this.tvConsigneeCity = tvConsigneeCity;
        this.tvConsigneeName = tvConsigneeName;
        this.tvConsigneePhone = tvConsigneePhone;
        this.tvCouponCode = tvCouponCode;
        this.tvCouponName = tvCouponName;
        this.tvCouponPrice = tvCouponPrice;
        this.tvCouponTitle = tvCouponTitle;
        this.tvCourier = tvCourier;
        this.tvGoodsRemark = tvGoodsRemark;
        this.tvGoodsType = tvGoodsType;
        this.tvMoney = tvMoney;
        this.tvMoneyLabel = tvMoneyLabel;
        this.tvOrderId = tvOrderId;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderType = tvOrderType;
        this.tvPrintTime = tvPrintTime;
        this.tvRejectReason = tvRejectReason;
        this.tvRejectTime = tvRejectTime;
        this.tvSenderAddress = tvSenderAddress;
        this.tvSenderCity = tvSenderCity;
        this.tvSenderName = tvSenderName;
        this.tvSenderPhone = tvSenderPhone;
        this.tvStatusName = tvStatusName;
        this.tvStatusTag = tvStatusTag;
        this.tvTraceToggle = tvTraceToggle;
    }
}
