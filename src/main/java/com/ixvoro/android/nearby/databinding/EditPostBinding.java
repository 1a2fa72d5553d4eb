/*
 * Abstract binding for an order-editing form holding nineteen views. They include sender and
 * consignee name, phone and address inputs, goods remark and money inputs, area, type and money
 * labels, several rows and a submit button. All are final fields assigned once in the constructor
 * from the subclass's mapped slots. No static inflate is declared, so the shown way to build one
 * is the subclass's public constructor, which takes an already inflated root.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditPostBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final LinearLayout consigneeAreaRow;

    @NonNull
    public final EditText etConsigneeAddress;

    @NonNull
    public final EditText etConsigneeName;

    @NonNull
    public final EditText etConsigneePhone;

    @NonNull
    public final EditText etGoodsRemark;

    @NonNull
    public final EditText etMoney;

    @NonNull
    public final EditText etSenderAddress;

    @NonNull
    public final EditText etSenderName;

    @NonNull
    public final EditText etSenderPhone;

    /**
     * Typed as plain View, so any widget class at this id passes the cast.
     */
    @NonNull
    public final View freightDivider;

    @NonNull
    public final LinearLayout freightRow;

    @NonNull
    public final LinearLayout orderTypeRow;

    @NonNull
    public final LinearLayout senderAreaRow;

    @NonNull
    public final TextView tvConsigneeArea;

    @NonNull
    public final TextView tvGoodsType;

    @NonNull
    public final TextView tvMoneyLabel;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvSenderArea;

    /**
     * Takes nineteen view parameters in alphabetical field order, matching slots 1 to 19 in the
     * subclass id table one for one. Adding a view means extending this list, the field set and
     * the subclass casts together.
     */
    protected EditPostBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, LinearLayout consigneeAreaRow, EditText etConsigneeAddress, EditText etConsigneeName, EditText etConsigneePhone, EditText etGoodsRemark, EditText etMoney, EditText etSenderAddress, EditText etSenderName, EditText etSenderPhone, View freightDivider, LinearLayout freightRow, LinearLayout orderTypeRow, LinearLayout senderAreaRow, TextView tvConsigneeArea, TextView tvGoodsType, TextView tvMoneyLabel, TextView tvOrderType, TextView tvSenderArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.consigneeAreaRow = consigneeAreaRow;
        this.etConsigneeAddress = etConsigneeAddress;
        this.etConsigneeName = etConsigneeName;
        this.etConsigneePhone = etConsigneePhone;
        this.etGoodsRemark = etGoodsRemark;
        this.etMoney = etMoney;
        this.etSenderAddress = etSenderAddress;
        this.etSenderName = etSenderName;
        this.etSenderPhone = etSenderPhone;
        this.freightDivider = freightDivider;
        this.freightRow = freightRow;
        this.orderTypeRow = orderTypeRow;
        this.senderAreaRow = senderAreaRow;
        this.tvConsigneeArea = tvConsigneeArea;
        this.tvGoodsType = tvGoodsType;
        this.tvMoneyLabel = tvMoneyLabel;
        this.tvOrderType = tvOrderType;
        this.tvSenderArea = tvSenderArea;
    }
}
