/*
 * Gives typed access to six views of one layout: two Buttons, an ImageView and three TextViews.
 * They are stored in final fields by the protected constructor that a subclass calls.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MyPromoteBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSaveQrCode;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final TextView tvCostSaved;

    @NonNull
    public final TextView tvFanCount;

    @NonNull
    public final TextView tvWxCount;

    /**
     * Arguments are matched to fields by position. The subclass must cast its bindings array in
     * exactly this order, because the TextViews share a type and a swap would still compile.
     */
    protected MyPromoteBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSaveQrCode, Button btnShare, ImageView ivQrCode, TextView tvCostSaved, TextView tvFanCount, TextView tvWxCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSaveQrCode = btnSaveQrCode;
        this.btnShare = btnShare;
        this.ivQrCode = ivQrCode;
        this.tvCostSaved = tvCostSaved;
        this.tvFanCount = tvFanCount;
        this.tvWxCount = tvWxCount;
    }
}
