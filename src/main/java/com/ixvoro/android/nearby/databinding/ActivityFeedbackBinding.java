/*
 * Gives callers direct, typed access to six views of one layout: two buttons, a text view, an edit
 * field, a LinearLayout container and a GridView. All six are final and set once in the
 * constructor, in the same order as its parameters; a subclass finds the views and passes them in.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final Button addImageButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final EditText editText;

    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final GridView typeList;

    /**
     * The parameter order must match the subclass's casts.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addImageButton, TextView countText, EditText editText, LinearLayout imageContainer, Button submitButton, GridView typeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImageButton = addImageButton;
        this.countText = countText;
        this.editText = editText;
        this.imageContainer = imageContainer;
        this.submitButton = submitButton;
        this.typeList = typeList;
    }
}
