/*
 * Abstract binding for the empty_view layout that exposes two TextViews. inflate builds it through
 * DataBindingUtil with no parent and without attaching it, so the caller places the root.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class EmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Both text views are required to be non-null; the subclass passes slots 1 and 2 in this
     * order.
     */
    protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyTextView, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTextView = emptyTextView;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.empty_view, null, false);
    }
}
