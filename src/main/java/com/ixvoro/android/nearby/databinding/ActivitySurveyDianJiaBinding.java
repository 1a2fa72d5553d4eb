/*
 * Gives callers final, non-null references to a layout's button, two edit texts and text view as
 * fields, so they need not search the view tree. A subclass that has already located the views
 * passes them to the constructor once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySurveyDianJiaBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final EditText editText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final TextView textView;

    /**
     * The two EditText parameters share a type, so a caller that swaps them still compiles and
     * casts, and each field then holds the other view.
     */
    protected ActivitySurveyDianJiaBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, EditText editText, EditText secondEditText, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editText = editText;
        this.secondEditText = secondEditText;
        this.textView = textView;
    }
}
