/*
 * Holds final references to the eleven views of the add-bill layout, two of them EditText fields,
 * which the subclass sets once through the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewAddBillBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;

    @NonNull
    public final View b;

    @NonNull
    public final EditText billCodeEdit;

    @NonNull
    public final EditText etBillCode;

    /**
     * extraOptionView, extraTipView and the other View-typed fields are typed only as View, so
     * callers that need a subtype must cast.
     */
    @NonNull
    public final View extraOptionView;

    @NonNull
    public final View extraTipView;

    @NonNull
    public final View g;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCompanyLabel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvExpress;

    /**
     * Arguments must come in the same order as the subclass's cast slots 1 to 11, since a
     * parameter of a given type accepts any view of that type without complaint.
     */
    protected ViewAddBillBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView a, View b, EditText billCodeEdit, EditText etBillCode, View extraOptionView, View extraTipView, View g, TextView tvCancel, TextView tvCompanyLabel, TextView tvConfirm, TextView tvExpress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.billCodeEdit = billCodeEdit;
        this.etBillCode = etBillCode;
        this.extraOptionView = extraOptionView;
        this.extraTipView = extraTipView;
        this.g = g;
        this.tvCancel = tvCancel;
        this.tvCompanyLabel = tvCompanyLabel;
        this.tvConfirm = tvConfirm;
        this.tvExpress = tvExpress;
    }
}
