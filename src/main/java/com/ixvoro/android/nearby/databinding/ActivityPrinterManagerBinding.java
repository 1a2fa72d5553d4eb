/*
 * Holds typed references to seven views of one layout: a loading ImageView, a header LinearLayout,
 * two RecyclerViews and three TextViews. The protected constructor sets each final non-null field
 * once, from the views ActivityPrinterManagerBindingImpl casts out of its mapped array.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPrinterManagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final RecyclerView layoutList;

    @NonNull
    public final RecyclerView recyclerPrinters;

    @NonNull
    public final TextView textAction;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textStatus;

    /**
     * The two RecyclerView parameters sit next to each other and so do the three TextViews, so a
     * positional swap compiles but attaches the wrong list or label.
     */
    protected ActivityPrinterManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLoading, LinearLayout layoutHeader, RecyclerView layoutList, RecyclerView recyclerPrinters, TextView textAction, TextView textName, TextView textStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoading = ivLoading;
        this.layoutHeader = layoutHeader;
        this.layoutList = layoutList;
        this.recyclerPrinters = recyclerPrinters;
        this.textAction = textAction;
        this.textName = textName;
        this.textStatus = textStatus;
    }
}
