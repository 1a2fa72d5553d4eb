/*
 * Holds the courier-selection dialog's RecyclerView and text view, each set once by the subclass
 * constructor. inflate builds R.layout.dialog_select_courier through DataBindingUtil with no
 * parent and attachToRoot false. The returned binding's root therefore stands alone until the
 * caller places it in a dialog or other container.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;

public abstract class DialogSelectCourierBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    protected DialogSelectCourierBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @NonNull
    public static DialogSelectCourierBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_select_courier, null, false);
    }
}
