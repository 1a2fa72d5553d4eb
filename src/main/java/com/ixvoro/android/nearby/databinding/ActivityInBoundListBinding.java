/*
 * Abstract binding exposing a count label, a RecyclerView and an upload button as final, non-null
 * fields that the constructor assigns from views a subclass has located.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityInBoundListBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button uploadButton;

    /**
     * Argument order must match the subclass's casts: count text, recycler view, upload button.
     */
    protected ActivityInBoundListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, RecyclerView recyclerView, Button uploadButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.uploadButton = uploadButton;
    }
}
