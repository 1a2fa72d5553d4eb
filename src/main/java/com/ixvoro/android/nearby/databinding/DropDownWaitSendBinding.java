/*
 * Abstract binding for the drop_down_wait_send layout that exposes two buttons, a generic confirm
 * view and two date labels as final fields. inflate builds the layout through DataBindingUtil
 * detached from any parent.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class DropDownWaitSendBinding extends ViewDataBinding {
    @NonNull
    public final Button clearButton;

    /**
     * Held as a plain View, so code using it gets only View methods, such as click listeners and
     * visibility, without casting.
     */
    @NonNull
    public final View confirmView;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final TextView startDateText;

    protected DropDownWaitSendBinding(Object _bindingComponent, View _root, int _localFieldCount, Button clearButton, View confirmView, TextView endDateText, Button resetButton, TextView startDateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.confirmView = confirmView;
        this.endDateText = endDateText;
        this.resetButton = resetButton;
        this.startDateText = startDateText;
    }

    @NonNull
    public static DropDownWaitSendBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.drop_down_wait_send, null, false);
    }
}
