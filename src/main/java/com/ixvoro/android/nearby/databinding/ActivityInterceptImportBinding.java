/*
 * Abstract binding that exposes a LinearLayout container, an EditText and two TextViews as final,
 * non-null fields, assigned once in the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInterceptImportBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView primaryTextView;

    @NonNull
    public final TextView secondaryTextView;

    /**
     * Views arrive after the base arguments in this order: container, edit text, primary text,
     * secondary text, matching the subclass's slots 1 to 4.
     */
    protected ActivityInterceptImportBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, EditText editText, TextView primaryTextView, TextView secondaryTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.editText = editText;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }
}
