/*
 * Exposes the title and content text views of a warning dialog layout as public final fields.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFourGWarningBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /**
     * Content comes before title in the parameters, matching slots 1 and 2 in the subclass's super
     * call.
     */
    protected DialogFourGWarningBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
    }
}
