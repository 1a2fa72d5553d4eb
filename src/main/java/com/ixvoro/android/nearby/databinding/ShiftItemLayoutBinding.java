/*
 * Holds typed references to three views of an item layout, two TextViews and an ImageView, stored
 * by the constructor in final fields. The subclass passes them in the order of its slot table.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShiftItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView billCodeText;

    @NonNull
    public final android.widget.TextView shelfText;

    @NonNull
    public final android.widget.ImageView deleteImage;

    /**
     * Arguments are assigned in the same order as the subclass's slots 1 to 3. _localFieldCount
     * goes to ViewDataBinding.
     */
    protected ShiftItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView billCodeText, android.widget.TextView shelfText, android.widget.ImageView deleteImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billCodeText = billCodeText;
        this.shelfText = shelfText;
        this.deleteImage = deleteImage;
    }
}
