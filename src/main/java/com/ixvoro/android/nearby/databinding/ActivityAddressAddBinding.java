/*
 * Base binding for an address entry form: inputs for name, phone, city and detail, a hint text and
 * a save button. Each is held in a final field that the constructor sets once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddressAddBinding extends ViewDataBinding {
    @NonNull
    public final EditText cityInput;

    @NonNull
    public final EditText detailInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final Button saveButton;

    /**
     * Argument order must match slots 1 to 6, in the order the subclass casts and passes them.
     */
    protected ActivityAddressAddBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText cityInput, EditText detailInput, TextView hintText, EditText nameInput, EditText phoneInput, Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityInput = cityInput;
        this.detailInput = detailInput;
        this.hintText = hintText;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.saveButton = saveButton;
    }
}
