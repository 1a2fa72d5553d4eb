/*
 * Holds non-null references to the four views of the post layout: an edit text, two text views and
 * a save button. The subclass sets them through the protected constructor from slots 1 to 4 of its
 * bindings array, in parameter order.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPostBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextView secondTextView;

    protected ActivityPostBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, TextView firstTextView, Button saveButton, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.firstTextView = firstTextView;
        this.saveButton = saveButton;
        this.secondTextView = secondTextView;
    }
}
