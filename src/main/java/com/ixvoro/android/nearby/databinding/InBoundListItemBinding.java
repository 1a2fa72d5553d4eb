/*
 * Abstract binding for a list item layout that gives callers direct, non-null references to nine
 * child views: four text views, an image and four plain views. The subclass resolves these from
 * the inflated layout and passes them into the constructor. The constructor stores them in final
 * fields, so they stay fixed for the binding's lifetime.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InBoundListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView billCodeText;

    @NonNull
    public final ImageView courierIcon;

    @NonNull
    public final View extraView;

    @NonNull
    public final View nameDivider;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView shelfText;

    @NonNull
    public final View statusView;

    @NonNull
    public final View tagView;

    /**
     * The argument order must match the subclass's bindings slots 1 to 9, from billCodeText
     * through tagView.
     */
    protected InBoundListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billCodeText, ImageView courierIcon, View extraView, View nameDivider, TextView nameText, TextView phoneText, TextView shelfText, View statusView, View tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billCodeText = billCodeText;
        this.courierIcon = courierIcon;
        this.extraView = extraView;
        this.nameDivider = nameDivider;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.shelfText = shelfText;
        this.statusView = statusView;
        this.tagView = tagView;
    }
}
