/*
 * Holds typed references to the views of one layout: two ImageViews and seven TextViews. Callers
 * use these references instead of looking views up by id. A subclass finds the views, casts them
 * and passes all nine to the protected constructor. The constructor stores each one in a final
 * field exactly once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutUploadIdPhotoBinding extends ViewDataBinding {
    @NonNull
    public final TextView backHintView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView backPhotoView;

    @NonNull
    public final TextView backReselect;

    @NonNull
    public final TextView frontHintView;

    @NonNull
    public final ImageView frontImage;

    @NonNull
    public final TextView frontPhotoView;

    @NonNull
    public final TextView frontReselect;

    @NonNull
    public final TextView submitButton;

    /**
     * The view arguments are positional and each goes to the field with the same name. Most of
     * them are TextViews, so passing two in swapped order would still compile but would bind the
     * wrong view to a field.
     */
    protected LayoutUploadIdPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backHintView, ImageView backImage, TextView backPhotoView, TextView backReselect, TextView frontHintView, ImageView frontImage, TextView frontPhotoView, TextView frontReselect, TextView submitButton) {
        // _localFieldCount tells the base class how many observable objects this binding tracks.
        // The subclass in this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backHintView = backHintView;
        this.backImage = backImage;
        this.backPhotoView = backPhotoView;
        this.backReselect = backReselect;
        this.frontHintView = frontHintView;
        this.frontImage = frontImage;
        this.frontPhotoView = frontPhotoView;
        this.frontReselect = frontReselect;
        this.submitButton = submitButton;
    }
}
