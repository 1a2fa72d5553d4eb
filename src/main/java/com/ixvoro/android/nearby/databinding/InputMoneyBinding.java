/*
 * Abstract binding for the money input layout that exposes four child views: a hint text, the edit
 * field, a title text and a unit view typed only as View. The subclass supplies them in that
 * order.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputMoneyBinding extends ViewDataBinding {
    @NonNull
    public final TextView moneyHint;

    @NonNull
    public final EditText moneyInput;

    @NonNull
    public final TextView moneyTitle;

    @NonNull
    public final View moneyUnit;

    protected InputMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView moneyHint, EditText moneyInput, TextView moneyTitle, View moneyUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyHint = moneyHint;
        this.moneyInput = moneyInput;
        this.moneyTitle = moneyTitle;
        this.moneyUnit = moneyUnit;
    }
}
