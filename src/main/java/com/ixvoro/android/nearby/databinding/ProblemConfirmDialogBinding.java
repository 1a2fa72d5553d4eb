/*
 * Exposes the ten views of the problem confirmation dialog, which are two buttons, three check
 * boxes and five text views, as public final fields set once in the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProblemConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView messageText;

    /**
     * problemCheck is a CheckBox taken from slot 6, separate from the first and second check boxes
     * in slots 3 and 7.
     */
    @NonNull
    public final CheckBox problemCheck;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView tipText;

    /**
     * Parameters are positional and follow the subclass's id table order, slots 1 to 10. Several
     * share a type, so a reordering would still compile but put views in the wrong fields.
     */
    protected ProblemConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button confirmButton, CheckBox firstCheckBox, TextView firstTextView, TextView messageText, CheckBox problemCheck, CheckBox secondCheckBox, TextView secondTextView, TextView thirdTextView, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.firstCheckBox = firstCheckBox;
        this.firstTextView = firstTextView;
        this.messageText = messageText;
        this.problemCheck = problemCheck;
        this.secondCheckBox = secondCheckBox;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.tipText = tipText;
    }
}
