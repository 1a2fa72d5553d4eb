/*
 * Holds final references to an EditText, an ImageView and a TextView, stored once by a subclass
 * through the protected constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchOrderBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Views bind by position, so argument order fixes which field each view lands in.
     */
    protected ActivitySearchOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.textView = textView;
    }
}
