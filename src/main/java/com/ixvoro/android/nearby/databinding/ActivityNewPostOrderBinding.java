/*
 * Holds the views of the post-order form as final public fields. They fall into groups by prefix:
 * consignee, sender, goods, freight, order type, price and weight, plus print, sendBySelf and
 * submit. The constructor receives all 39 views from a subclass and assigns each one once, then
 * hands the local field count to ViewDataBinding. Field types vary within matching pairs, so a
 * caller gets only the methods of the declared type for each view unless it casts.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewPostOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView consigneeAddress;

    @NonNull
    public final TextView consigneeArea;

    @NonNull
    public final LinearLayout consigneeAreaLayout;

    /**
     * Typed only as View, like consigneePaste, consigneeVoice, freightDivider, print, sendBySelf,
     * submit, weightAdd and the sender's clear, paste and voice views. Only plain View methods
     * such as click listeners and visibility are available without a cast.
     */
    @NonNull
    public final View consigneeClear;

    @NonNull
    public final ImageView consigneeImage;

    /**
     * The consignee's name and phone are TextViews, while the sender's name and phone (senderName,
     * senderPhone) are EditTexts. Code handling the two sides must use the type each one declares.
     */
    @NonNull
    public final TextView consigneeName;

    @NonNull
    public final View consigneePaste;

    @NonNull
    public final LinearLayout consigneePasteLayout;

    @NonNull
    public final TextView consigneePasteText;

    @NonNull
    public final TextView consigneePhone;

    @NonNull
    public final View consigneeVoice;

    @NonNull
    public final View freightDivider;

    @NonNull
    public final LinearLayout freightLayout;

    @NonNull
    public final TextView goodsRemark;

    @NonNull
    public final TextView goodsType;

    @NonNull
    public final LinearLayout goodsTypeLayout;

    /**
     * goodsWeight is the only EditText in the goods group; goodsType and goodsRemark are
     * TextViews.
     */
    @NonNull
    public final EditText goodsWeight;

    @NonNull
    public final TextView orderType;

    @NonNull
    public final LinearLayout orderTypeLayout;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final View print;

    @NonNull
    public final View sendBySelf;

    @NonNull
    public final TextView senderAddress;

    @NonNull
    public final TextView senderArea;

    @NonNull
    public final LinearLayout senderAreaLayout;

    @NonNull
    public final View senderClear;

    @NonNull
    public final ImageView senderImage;

    @NonNull
    public final EditText senderName;

    @NonNull
    public final View senderPaste;

    @NonNull
    public final LinearLayout senderPasteLayout;

    @NonNull
    public final TextView senderPasteText;

    @NonNull
    public final EditText senderPhone;

    @NonNull
    public final TextView senderVerify;

    @NonNull
    public final View senderVoice;

    @NonNull
    public final View submit;

    @NonNull
    public final View weightAdd;

    /**
     * Declared as ImageView, unlike weightAdd, which is a plain View, so image methods are usable
     * here directly but not on weightAdd.
     */
    @NonNull
    public final ImageView weightMinus;

    /**
     * The 39 view parameters come in field declaration order. Many share a type (TextView,
     * LinearLayout, View), so a subclass that swaps two of them would still compile but would wire
     * the wrong view to a field.
     */
    protected ActivityNewPostOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView consigneeAddress, TextView consigneeArea, LinearLayout consigneeAreaLayout, View consigneeClear, ImageView consigneeImage, TextView consigneeName, View consigneePaste, LinearLayout consigneePasteLayout, TextView consigneePasteText, TextView consigneePhone, View consigneeVoice, View freightDivider, LinearLayout freightLayout, TextView goodsRemark, TextView goodsType, LinearLayout goodsTypeLayout, EditText goodsWeight, TextView orderType, LinearLayout orderTypeLayout, TextView price, TextView priceLabel, LinearLayout priceLayout, View print, View sendBySelf, TextView senderAddress, TextView senderArea, LinearLayout senderAreaLayout, View senderClear, ImageView senderImage, EditText senderName, View senderPaste, LinearLayout senderPasteLayout, TextView senderPasteText, EditText senderPhone, TextView senderVerify, View senderVoice, View submit, View weightAdd, ImageView weightMinus) {
        // The parent must be constructed before any field is assigned, which is why this call
        // comes first.
        super(_bindingComponent, _root, _localFieldCount);
        this.consigneeAddress = consigneeAddress;
        this.consigneeArea = consigneeArea;
        this.consigneeAreaLayout = consigneeAreaLayout;
        this.consigneeClear = consigneeClear;
        this.consigneeImage = consigneeImage;
        this.consigneeName = consigneeName;
        this.consigneePaste = consigneePaste;
        this.consigneePasteLayout = consigneePasteLayout;
        this.consigneePasteText = consigneePasteText;
        this.consigneePhone = consigneePhone;
        this.consigneeVoice = consigneeVoice;
        this.freightDivider = freightDivider;
        this.freightLayout = freightLayout;
        this.goodsRemark = goodsRemark;
        this.goodsType = goodsType;
        this.goodsTypeLayout = goodsTypeLayout;
        this.goodsWeight = goodsWeight;
        this.orderType = orderType;
        this.orderTypeLayout = orderTypeLayout;
        this.price = price;
        this.priceLabel = priceLabel;
        this.priceLayout = priceLayout;
        this.print = print;
        this.sendBySelf = sendBySelf;
        this.senderAddress = senderAddress;
        this.senderArea = senderArea;
        this.senderAreaLayout = senderAreaLayout;
        this.senderClear = senderClear;
        this.senderImage = senderImage;
        this.senderName = senderName;
        this.senderPaste = senderPaste;
        this.senderPasteLayout = senderPasteLayout;
        this.senderPasteText = senderPasteText;
        this.senderPhone = senderPhone;
        this.senderVerify = senderVerify;
        this.senderVoice = senderVoice;
        this.submit = submit;
        this.weightAdd = weightAdd;
        this.weightMinus = weightMinus;
    }
}
