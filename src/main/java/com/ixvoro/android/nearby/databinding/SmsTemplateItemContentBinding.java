/*
 * Abstract holder for six view references of one inflated layout: two text views, three plain
 * views and a linear layout, each assigned once in the constructor and exposed as public final
 * fields. A subclass locates the views and passes them in, along with the root and the
 * observed-field count, which go to ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SmsTemplateItemContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final View defaultTagView;

    @NonNull
    public final View deleteView;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final View systemTagView;

    @NonNull
    public final TextView titleTextView;

    protected SmsTemplateItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentTextView, View defaultTagView, View deleteView, LinearLayout itemLayout, View systemTagView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTextView = contentTextView;
        this.defaultTagView = defaultTagView;
        this.deleteView = deleteView;
        this.itemLayout = itemLayout;
        this.systemTagView = systemTagView;
        this.titleTextView = titleTextView;
    }
}
