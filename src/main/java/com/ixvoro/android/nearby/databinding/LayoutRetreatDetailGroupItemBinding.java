/*
 * Exposes the one TextView of the group item layout as the public label field and supplies a
 * static inflate that builds the concrete binding with DataBindingUtil.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class LayoutRetreatDetailGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    protected LayoutRetreatDetailGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    @NonNull
    public static LayoutRetreatDetailGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns a detached root, and the caller adds it to a
        // hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.layout_retreat_detail_group_item, null, false);
    }
}
