/*
 * Holds references to six views of one layout: three EditText inputs, two LinearLayout containers
 * and one TextView. The protected constructor sets each final non-null field once, from views that
 * ActivityReplacePostBindingImpl casts out of slots 1 to 6 of its mapped array.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReplacePostBinding extends ViewDataBinding {
    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final EditText thirdEditText;

    /**
     * The three EditText parameters are separated only by position, so a swapped argument still
     * compiles and binds the wrong input; _localFieldCount is forwarded to ViewDataBinding.
     */
    protected ActivityReplacePostBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText firstEditText, LinearLayout firstLayout, EditText secondEditText, LinearLayout secondLayout, TextView textView, EditText thirdEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEditText = firstEditText;
        this.firstLayout = firstLayout;
        this.secondEditText = secondEditText;
        this.secondLayout = secondLayout;
        this.textView = textView;
        this.thirdEditText = thirdEditText;
    }
}
