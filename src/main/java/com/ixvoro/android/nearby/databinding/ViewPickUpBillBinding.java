/*
 * Exposes the two text views of the pick-up bill layout as final fields, which the subclass fills
 * once in its constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPickUpBillBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * firstTextView comes before secondTextView, matching slots 1 and 2 in the subclass.
     */
    protected ViewPickUpBillBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstTextView, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
