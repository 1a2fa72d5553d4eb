/*
 * Holds the phone-editing screen's views as final public fields: one Button, two EditTexts and two
 * TextViews. The constructor assigns each field once from views a subclass has found, and passes
 * the local field count to ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityModifyPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final EditText editFirst;

    @NonNull
    public final EditText editSecond;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    /**
     * Arguments must follow field order. editFirst/editSecond and textFirst/textSecond share
     * types, so swapping either pair would compile but mix up the fields.
     */
    protected ActivityModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, EditText editFirst, EditText editSecond, TextView textFirst, TextView textSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
