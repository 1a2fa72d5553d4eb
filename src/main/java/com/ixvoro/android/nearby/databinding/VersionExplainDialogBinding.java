/*
 * Holds typed references to the icon, message and title views of a version explanation dialog; the
 * subclass constructor fills them once and they stay final after that.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VersionExplainDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * The view order here must match the slot order the subclass passes in.
     */
    protected VersionExplainDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
