/*
 * Holds typed references to the three LinearLayout rows of the security settings layout, firstRow,
 * secondRow and thirdRow, which the protected constructor stores once from views a subclass finds
 * by id.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SecuritySettingsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    protected SecuritySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }
}
