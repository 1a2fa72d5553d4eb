/*
 * Base binding type that exposes a Button, a RecyclerView and a TextView of one layout as public
 * final fields, each set once from the subclass's mapped views.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UploadListBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView summaryText;

    /**
     * Parameters are button, recyclerView, summaryText, matching bindings slots 1 to 3 in the
     * subclass.
     */
    protected UploadListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, RecyclerView recyclerView, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.summaryText = summaryText;
    }
}
