/*
 * Holds a layout's two text views and recycler view as public final fields, set once by the
 * constructor so screen code can reach them directly.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTemplateChooseBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView secondTextView;

    /**
     * The two TextView parameters surround recyclerView. A caller that swaps firstTextView and
     * secondTextView still passes every cast.
     */
    protected ActivityTemplateChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstTextView, RecyclerView recyclerView, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.recyclerView = recyclerView;
        this.secondTextView = secondTextView;
    }
}
