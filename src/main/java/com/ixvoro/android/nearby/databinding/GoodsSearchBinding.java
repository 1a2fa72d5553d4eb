/*
 * Exposes four views of one layout as final typed fields, set once by the protected constructor
 * that GoodsSearchBindingImpl calls.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsSearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;

    @NonNull
    public final android.widget.TextView tvSearch;

    @NonNull
    public final android.widget.ImageView ivScan;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Parameter order must match the Impl's casts, which pass slots 1 to 4 in sequence.
     */
    protected GoodsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, android.widget.TextView tvSearch, android.widget.ImageView ivScan, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.tvSearch = tvSearch;
        this.ivScan = ivScan;
        this.recyclerView = recyclerView;
    }
}
