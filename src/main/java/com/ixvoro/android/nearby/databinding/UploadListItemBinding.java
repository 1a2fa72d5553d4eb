/*
 * Base binding type that exposes six child views of one layout, an ImageView and five TextViews,
 * as public final fields. Whatever subclass maps the views passes them in constructor order, and
 * each field is set once and then stays fixed.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UploadListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView companyIcon;

    @NonNull
    public final TextView companyNameText;

    @NonNull
    public final TextView courierCodeText;

    @NonNull
    public final TextView courierNameText;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView goodsCountText;

    /**
     * After the ImageView, five TextViews follow in order companyNameText, courierCodeText,
     * courierNameText, createTimeText, goodsCountText; because they share a type, a swapped
     * argument compiles and quietly binds the wrong view.
     */
    protected UploadListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView companyIcon, TextView companyNameText, TextView courierCodeText, TextView courierNameText, TextView createTimeText, TextView goodsCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyIcon = companyIcon;
        this.companyNameText = companyNameText;
        this.courierCodeText = courierCodeText;
        this.courierNameText = courierNameText;
        this.createTimeText = createTimeText;
        this.goodsCountText = goodsCountText;
    }
}
