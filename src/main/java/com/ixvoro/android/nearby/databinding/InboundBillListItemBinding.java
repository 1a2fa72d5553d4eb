/*
 * Abstract binding for a bill list item layout that exposes eight child views: a button, a logo
 * image and six text views. The subclass supplies each view from the inflated layout. The
 * constructor keeps them in public final fields, so callers reach each view directly without
 * looking it up by id.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InboundBillListItemBinding extends ViewDataBinding {
    @NonNull
    public final Button btnInbound;

    @NonNull
    public final ImageView ivCourierLogo;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCourierCode;

    @NonNull
    public final TextView tvCourierName;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvInboundCount;

    @NonNull
    public final TextView tvPendingCount;

    /**
     * Parameter order follows the subclass's bindings slots 1 to 8, from btnInbound to
     * tvPendingCount.
     */
    protected InboundBillListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnInbound, ImageView ivCourierLogo, TextView tvCompanyName, TextView tvCourierCode, TextView tvCourierName, TextView tvCreateTime, TextView tvInboundCount, TextView tvPendingCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInbound = btnInbound;
        this.ivCourierLogo = ivCourierLogo;
        this.tvCompanyName = tvCompanyName;
        this.tvCourierCode = tvCourierCode;
        this.tvCourierName = tvCourierName;
        this.tvCreateTime = tvCreateTime;
        this.tvInboundCount = tvInboundCount;
        this.tvPendingCount = tvPendingCount;
    }
}
