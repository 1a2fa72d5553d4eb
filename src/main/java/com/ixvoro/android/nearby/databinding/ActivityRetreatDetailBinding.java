/*
 * Keeps final references to an ExpandableListView, a LinearLayout and a TextView from one layout,
 * assigned once by a subclass through the protected constructor and exposed as public fields.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRetreatDetailBinding extends ViewDataBinding {
    @NonNull
    public final ExpandableListView expandableListView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, where it sizes the table of observed
     * fields.
     */
    protected ActivityRetreatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView expandableListView, LinearLayout linearLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableListView = expandableListView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }
}
