/*
 * Exposes the ten views of a problem list item as public final fields, including a custom
 * EditTextWithTextChangeReceiver for the reason text and three fields typed only as View.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.EditTextWithTextChangeReceiver;

public abstract class ProblemItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView billCodeView;

    @NonNull
    public final CheckBox cancelSignCheckBox;

    @NonNull
    public final TextView courierNameView;

    /**
     * courierView, deleteView and reasonView are declared as plain View, so only View methods are
     * reachable on them without a cast.
     */
    @NonNull
    public final View courierView;

    @NonNull
    public final View deleteView;

    @NonNull
    public final LinearLayout failReasonLayout;

    @NonNull
    public final TextView failReasonView;

    @NonNull
    public final TextView problemTypeView;

    /**
     * Typed as the app's own EditText subclass, so the subclass casts slot 9 to that type.
     */
    @NonNull
    public final EditTextWithTextChangeReceiver reasonEdit;

    @NonNull
    public final View reasonView;

    /**
     * Positional parameters are filled from slots 1 to 10 of the subclass's bindings array, in the
     * same order as its id table; reordering same-typed arguments would compile but assign the
     * wrong views.
     */
    protected ProblemItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billCodeView, CheckBox cancelSignCheckBox, TextView courierNameView, View courierView, View deleteView, LinearLayout failReasonLayout, TextView failReasonView, TextView problemTypeView, EditTextWithTextChangeReceiver reasonEdit, View reasonView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billCodeView = billCodeView;
        this.cancelSignCheckBox = cancelSignCheckBox;
        this.courierNameView = courierNameView;
        this.courierView = courierView;
        this.deleteView = deleteView;
        this.failReasonLayout = failReasonLayout;
        this.failReasonView = failReasonView;
        this.problemTypeView = problemTypeView;
        this.reasonEdit = reasonEdit;
        this.reasonView = reasonView;
    }
}
