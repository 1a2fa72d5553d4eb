/*
 * Declares the map layout binding's two public views, a MapView and a RecyclerView. The
 * constructor stores them in the order the subclass takes from slots 1 and 2.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

public abstract class FragmentMapBinding extends ViewDataBinding {
    @NonNull
    public final MapView mapView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The argument order must match the casts in the implementing subclass.
     */
    protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView mapView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.recyclerView = recyclerView;
    }
}
