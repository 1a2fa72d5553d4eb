/*
 * Exposes a button, a linear layout and a text view of one screen layout as public final fields.
 * The subclass sets them once through the protected constructor, and no data is bound to them
 * here.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityApplyContractorBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout relativeLayout;

    @NonNull
    public final TextView textView;

    protected ActivityApplyContractorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, LinearLayout relativeLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
    }
}
