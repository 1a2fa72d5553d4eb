/*
 * Exposes eight views of one inflated layout as final fields, an ImageView, a plain View and six
 * TextViews, so callers reach each one directly rather than by id lookup. A subclass finds the
 * views and hands them to the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OutBoundListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView billCodeText;

    @NonNull
    public final ImageView companyIcon;

    @NonNull
    public final TextView inStorageTimeText;

    @NonNull
    public final TextView receiverNameText;

    @NonNull
    public final TextView receiverPhoneText;

    /**
     * Typed as a plain View, so callers get only View methods on it without a cast.
     */
    @NonNull
    public final View selectView;

    @NonNull
    public final TextView shelfText;

    @NonNull
    public final TextView statusText;

    /**
     * Stores the eight views as given, in field-name order.
     */
    protected OutBoundListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billCodeText, ImageView companyIcon, TextView inStorageTimeText, TextView receiverNameText, TextView receiverPhoneText, View selectView, TextView shelfText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billCodeText = billCodeText;
        this.companyIcon = companyIcon;
        this.inStorageTimeText = inStorageTimeText;
        this.receiverNameText = receiverNameText;
        this.receiverPhoneText = receiverPhoneText;
        this.selectView = selectView;
        this.shelfText = shelfText;
        this.statusText = statusText;
    }
}
