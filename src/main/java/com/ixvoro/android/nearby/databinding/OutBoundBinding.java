/*
 * Holds an EditText, a RadioGroup and a TextView from one layout as final fields assigned once
 * through the protected constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OutBoundBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView titleView;

    /**
     * The three view parameters have different types. If the subclass's casts do not follow this
     * order, the wrong view reaches a cast and throws ClassCastException.
     */
    protected OutBoundBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputView, RadioGroup radioGroup, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputView = inputView;
        this.radioGroup = radioGroup;
        this.titleView = titleView;
    }
}
