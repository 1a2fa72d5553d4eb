/*
 * Holds five views of a screen as public final fields: a Button, a BestRecyclerView and three
 * TextViews. All of them are supplied once by the generated subclass's constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;

public abstract class MassOutboundBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateRangeText;

    @NonNull
    public final Button outboundButton;

    @NonNull
    public final BestRecyclerView recyclerView;

    @NonNull
    public final TextView selectAllText;

    @NonNull
    public final TextView selectedCountText;

    /**
     * Argument order matches the subclass's casts of bindings[1] through bindings[5]; the three
     * TextView parameters can be swapped without a compile error, so keep that order in sync.
     */
    protected MassOutboundBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateRangeText, Button outboundButton, BestRecyclerView recyclerView, TextView selectAllText, TextView selectedCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateRangeText = dateRangeText;
        this.outboundButton = outboundButton;
        this.recyclerView = recyclerView;
        this.selectAllText = selectAllText;
        this.selectedCountText = selectedCountText;
    }
}
