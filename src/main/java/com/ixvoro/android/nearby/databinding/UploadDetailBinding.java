/*
 * Base binding type exposing a TextView and a RecyclerView of one layout as public final fields,
 * set once by the subclass.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UploadDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Order is labelText then recyclerView, matching bindings slots 1 and 2 in the subclass.
     */
    protected UploadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.recyclerView = recyclerView;
    }
}
