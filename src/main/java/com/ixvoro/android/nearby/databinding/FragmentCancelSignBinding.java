/*
 * Holds the three views of the cancel-sign layout as public final fields that callers read after
 * inflation. The constructor stores them in the same order the implementing subclass pulls them
 * from its bindings array.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCancelSignBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * Passes the local field count up unchanged; the subclass gives 0 because nothing in the
     * layout is observed.
     */
    protected FragmentCancelSignBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmText, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmText = confirmText;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
