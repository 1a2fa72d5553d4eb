/*
 * Exposes seven views of one item layout as final typed fields, set once by the protected
 * constructor that HomePageItemBindingImpl calls with slots 1 to 7.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomePageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cornerIcon;

    /**
     * Declared as EditText, like editMask, so the layout must hold an EditText at this id for the
     * Impl's cast to pass.
     */
    @NonNull
    public final EditText editButton;

    @NonNull
    public final FrameLayout editContainer;

    @NonNull
    public final EditText editMask;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final TextView tvDesc;

    /**
     * Arguments follow slot order 1 to 7; the two ImageView and the two EditText parameters can be
     * swapped without a compile error.
     */
    protected HomePageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cornerIcon, EditText editButton, FrameLayout editContainer, EditText editMask, ImageView icon, LinearLayout itemContainer, TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cornerIcon = cornerIcon;
        this.editButton = editButton;
        this.editContainer = editContainer;
        this.editMask = editMask;
        this.icon = icon;
        this.itemContainer = itemContainer;
        this.tvDesc = tvDesc;
    }
}
