/*
 * Abstract binding for the drop_down_trade_view layout that exposes five views as final fields: a
 * clear icon, two buttons and two time labels. inflate creates it through DataBindingUtil with no
 * parent and without attaching it.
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

import com.ixvoro.android.nearby.R;

public abstract class DropDownTradeViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final TextView startTimeText;

    /**
     * Parameter order is alphabetical by field name and differs from the subclass slot numbering,
     * so the subclass picks slots by index rather than in sequence.
     */
    protected DropDownTradeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearIcon, Button confirmButton, TextView endTimeText, Button resetButton, TextView startTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIcon = clearIcon;
        this.confirmButton = confirmButton;
        this.endTimeText = endTimeText;
        this.resetButton = resetButton;
        this.startTimeText = startTimeText;
    }

    @NonNull
    public static DropDownTradeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.drop_down_trade_view, null, false);
    }
}
