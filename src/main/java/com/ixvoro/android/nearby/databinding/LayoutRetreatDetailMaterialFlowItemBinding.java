/*
 * Holds the six views of the retreat detail material flow item layout as public final fields, set
 * once by the protected constructor in a fixed parameter order, and offers a static inflate that
 * returns the concrete binding through DataBindingUtil.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class LayoutRetreatDetailMaterialFlowItemBinding extends ViewDataBinding {
    @NonNull
    public final View dot;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final View lineTop;

    @NonNull
    public final TextView tvAcceptTime;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvTime;

    /**
     * Subclasses must pass the views in the order dot, bottom line, top line, accept time, remark,
     * time; swapping two views of the same type would compile but bind the wrong one.
     */
    protected LayoutRetreatDetailMaterialFlowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View dot, View lineBottom, View lineTop, TextView tvAcceptTime, TextView tvRemark, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dot = dot;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.tvAcceptTime = tvAcceptTime;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
    }

    @NonNull
    public static LayoutRetreatDetailMaterialFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_retreat_detail_material_flow_item, null, false);
    }
}
