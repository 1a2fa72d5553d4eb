/*
 * Exposes six views as public final fields: a Button, an ImageView, a RecyclerView and three
 * TextViews. It also offers a static inflate that builds the binding for
 * R.layout.message_failure_filter_layout through DataBindingUtil. The fields are set once from the
 * generated subclass's constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;

public abstract class MessageFailureFilterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textEndDate;

    @NonNull
    public final TextView textReset;

    @NonNull
    public final TextView textStartDate;

    protected MessageFailureFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, ImageView image, RecyclerView recyclerView, TextView textEndDate, TextView textReset, TextView textStartDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.image = image;
        this.recyclerView = recyclerView;
        this.textEndDate = textEndDate;
        this.textReset = textReset;
        this.textStartDate = textStartDate;
    }

    @NonNull
    public static MessageFailureFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.message_failure_filter_layout, null, false);
    }
}
