/*
 * Exposes five views of one screen layout, a code input, three text views and a submit button, as
 * public final fields so screen code can reach them without looking them up. The subclass finds
 * the views and hands them over once through the protected constructor, and no data is bound to
 * them here.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityApplyAccreditBinding extends ViewDataBinding {
    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final Button submitButton;

    protected ActivityApplyAccreditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText codeInput, TextView linkText, TextView nameText, TextView noticeText, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.linkText = linkText;
        this.nameText = nameText;
        this.noticeText = noticeText;
        this.submitButton = submitButton;
    }
}
