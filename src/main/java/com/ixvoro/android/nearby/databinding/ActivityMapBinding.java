/*
 * Holds final references to a search Button, a search EditText and a plain View named focusHolder,
 * assigned once by the protected constructor after ViewDataBinding receives the component, root
 * and local field count.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMapBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSearch;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final View focusHolder;

    protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSearch, EditText etSearch, View focusHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.focusHolder = focusHolder;
    }
}
