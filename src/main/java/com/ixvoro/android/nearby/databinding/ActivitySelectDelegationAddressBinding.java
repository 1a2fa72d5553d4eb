/*
 * Holds final references to an EditText, two TextViews and a RecyclerView, each assigned once
 * through the protected constructor by a subclass that has located them.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectDelegationAddressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;

    @NonNull
    public final android.widget.TextView tvAll;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvConfirm;

    /**
     * Argument order alone decides which field receives which view, so tvAll and tvConfirm, both
     * TextViews, cannot be told apart by type.
     */
    protected ActivitySelectDelegationAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, android.widget.TextView tvAll, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.tvAll = tvAll;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
    }
}
