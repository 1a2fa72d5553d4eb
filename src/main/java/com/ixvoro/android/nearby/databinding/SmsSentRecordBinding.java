/*
 * Holds five views of one layout as public final fields: two image views, a BestRecyclerView, a
 * text view and a Toolbar, all assigned once by the protected constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;

public abstract class SmsSentRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final BestRecyclerView recyclerView;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Because recyclerView is typed BestRecyclerView, a subclass must pass that type, not a plain
     * RecyclerView, for this argument.
     */
    protected SmsSentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, BestRecyclerView recyclerView, ImageView rightIcon, TextView tipText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.recyclerView = recyclerView;
        this.rightIcon = rightIcon;
        this.tipText = tipText;
        this.toolbar = toolbar;
    }
}
