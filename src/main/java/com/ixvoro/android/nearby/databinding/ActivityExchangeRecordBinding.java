/*
 * Exposes the exchange record layout's PtrFrameLayout and BestRecyclerView as final fields. The
 * subclass constructor sets both once from the inflated view tree, so callers need no id lookups.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ActivityExchangeRecordBinding extends ViewDataBinding {
    @NonNull
    public final PtrFrameLayout ptrFrame;

    @NonNull
    public final BestRecyclerView recyclerView;

    protected ActivityExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, PtrFrameLayout ptrFrame, BestRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ptrFrame = ptrFrame;
        this.recyclerView = recyclerView;
    }
}
