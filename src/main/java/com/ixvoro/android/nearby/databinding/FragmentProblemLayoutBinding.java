/*
 * Holds the problem screen's primary and secondary TextViews and its RecyclerView as public final
 * fields. The concrete subclass finds them in the inflated layout, and the constructor assigns
 * them once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentProblemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView secondaryTextView;

    /**
     * The argument order matches the subclass's slots 1 to 3.
     */
    protected FragmentProblemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryTextView, RecyclerView recyclerView, TextView secondaryTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryTextView = primaryTextView;
        this.recyclerView = recyclerView;
        this.secondaryTextView = secondaryTextView;
    }
}
