/*
 * Exposes four child views of the dialog layout: two TextViews, an ImageView and a RecyclerView,
 * all final and set once. A subclass resolves them from its mapped view array and passes them to
 * the constructor in a fixed order, and the base class holds the root.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpressDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView expressCompany;

    @NonNull
    public final ImageView ivCompanyLogo;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCompanyName;

    /**
     * The argument order must match the casts in the subclass, which passes slots 1 to 4 of its
     * mapped array in this same sequence; a swap between the two TextViews would compile but bind
     * the wrong views.
     */
    protected ExpressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView expressCompany, ImageView ivCompanyLogo, RecyclerView recyclerView, TextView tvCompanyName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expressCompany = expressCompany;
        this.ivCompanyLogo = ivCompanyLogo;
        this.recyclerView = recyclerView;
        this.tvCompanyName = tvCompanyName;
    }
}
