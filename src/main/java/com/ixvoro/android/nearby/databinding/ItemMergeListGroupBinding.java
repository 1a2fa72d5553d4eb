/*
 * Base binding for the item_merge_list_group layout, holding ten bound views as final fields:
 * TextViews, Buttons, an ImageView, a LinearLayout and a plain View. The generated subclass
 * receives them from mapBindings and passes them to the constructor in declared order. The static
 * inflate method builds a detached instance for callers.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class ItemMergeListGroupBinding extends ViewDataBinding {
    @NonNull
    public final View actionDivider;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView expandArrow;

    @NonNull
    public final TextView expandText;

    @NonNull
    public final Button expediteButton;

    @NonNull
    public final Button moveButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final Button outButton;

    @NonNull
    public final TextView phoneText;

    protected ItemMergeListGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionDivider, LinearLayout actionLayout, TextView countText, ImageView expandArrow, TextView expandText, Button expediteButton, Button moveButton, TextView nameText, Button outButton, TextView phoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionDivider = actionDivider;
        this.actionLayout = actionLayout;
        this.countText = countText;
        this.expandArrow = expandArrow;
        this.expandText = expandText;
        this.expediteButton = expediteButton;
        this.moveButton = moveButton;
        this.nameText = nameText;
        this.outButton = outButton;
        this.phoneText = phoneText;
    }

    @NonNull
    public static ItemMergeListGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false returns a root that belongs to no view group and
        // whose XML layout attributes are not turned into LayoutParams; the caller must add it
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_merge_list_group, null, false);
    }
}
