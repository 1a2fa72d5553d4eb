/*
 * Declares the geo map layout binding's two public views: a LinearLayout container and a
 * RecyclerView. The constructor stores them in the order the subclass reads from slots 1 and 2.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMapGeoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes 0 for the local field count because this layout observes nothing.
     */
    protected FragmentMapGeoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutContainer, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.recyclerView = recyclerView;
    }
}
