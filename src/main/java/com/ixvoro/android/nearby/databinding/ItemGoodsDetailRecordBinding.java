/*
 * Holds ten child views of a goods detail record item as public fields and offers a static inflate
 * that builds a binding from its layout with no parent. The constructor stores views the subclass
 * has already cast from its slot array. inflate goes through DataBindingUtil, which picks the
 * binding for the layout resource and returns it typed as this class.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class ItemGoodsDetailRecordBinding extends ViewDataBinding {
    /**
     * Although named like a layout, this field holds a TextView.
     */
    @NonNull
    public final TextView llContent;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llFailReason;

    @NonNull
    public final LinearLayout llPhotos;

    @NonNull
    public final TextView tvEventDetail;

    @NonNull
    public final TextView tvEventInfo;

    @NonNull
    public final TextView tvEventName;

    @NonNull
    public final TextView tvFailReason;

    @NonNull
    public final TextView tvTriggerTime;

    @NonNull
    public final View viewTopLine;

    protected ItemGoodsDetailRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView llContent, LinearLayout llDetail, LinearLayout llFailReason, LinearLayout llPhotos, TextView tvEventDetail, TextView tvEventInfo, TextView tvEventName, TextView tvFailReason, TextView tvTriggerTime, View viewTopLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.llDetail = llDetail;
        this.llFailReason = llFailReason;
        this.llPhotos = llPhotos;
        this.tvEventDetail = tvEventDetail;
        this.tvEventInfo = tvEventInfo;
        this.tvEventName = tvEventName;
        this.tvFailReason = tvFailReason;
        this.tvTriggerTime = tvTriggerTime;
        this.viewTopLine = viewTopLine;
    }

    @NonNull
    public static ItemGoodsDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_record, null, false);
    }
}
