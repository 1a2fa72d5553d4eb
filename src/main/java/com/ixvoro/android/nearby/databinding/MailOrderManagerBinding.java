/*
 * Holds references to five views: three TextViews, a RecyclerView and a PtrFrameLayout. The
 * protected constructor receives them from a subclass and assigns each one to its final field
 * once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class MailOrderManagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PtrFrameLayout refreshLayout;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * The view arguments are positional. firstText, secondText and thirdText are all TextViews, so
     * their order must match the parameters exactly.
     */
    protected MailOrderManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, RecyclerView recyclerView, PtrFrameLayout refreshLayout, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
