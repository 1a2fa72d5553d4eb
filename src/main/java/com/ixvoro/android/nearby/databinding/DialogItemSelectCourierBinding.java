/*
 * Exposes the detail and name text views, the radio button and a plain selector view of a courier
 * selection row as public final fields.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogItemSelectCourierBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RadioButton selectRadioButton;

    /**
     * Typed as a plain View, so only View methods such as visibility or background apply without a
     * cast.
     */
    @NonNull
    public final View selectorView;

    protected DialogItemSelectCourierBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView detailText, TextView nameText, RadioButton selectRadioButton, View selectorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = detailText;
        this.nameText = nameText;
        this.selectRadioButton = selectRadioButton;
        this.selectorView = selectorView;
    }
}
