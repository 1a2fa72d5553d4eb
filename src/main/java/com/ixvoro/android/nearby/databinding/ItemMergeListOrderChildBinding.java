/*
 * Base binding for the item_merge_list_order_child layout, holding nine bound views as final
 * fields: TextViews, three Buttons and a LinearLayout. The generated subclass supplies them in
 * declaration order. The static inflate method builds a detached instance.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class ItemMergeListOrderChildBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView billCodeText;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final Button expediteButton;

    @NonNull
    public final Button moveButton;

    @NonNull
    public final Button outButton;

    @NonNull
    public final TextView shelfText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    protected ItemMergeListOrderChildBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actionLayout, TextView billCodeText, TextView companyText, Button expediteButton, Button moveButton, Button outButton, TextView shelfText, TextView statusText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.billCodeText = billCodeText;
        this.companyText = companyText;
        this.expediteButton = expediteButton;
        this.moveButton = moveButton;
        this.outButton = outButton;
        this.shelfText = shelfText;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    @NonNull
    public static ItemMergeListOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the returned root belongs to no view group and its
        // XML layout parameters are not applied; the caller must add it itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_merge_list_order_child, null, false);
    }
}
