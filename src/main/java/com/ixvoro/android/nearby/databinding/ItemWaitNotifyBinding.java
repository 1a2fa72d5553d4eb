/*
 * Holds the ten views of the wait-notify item as final public fields: six TextViews, a CheckBox,
 * an ImageView and two plain Views, hiddenView and sendView. A subclass finds the views and passes
 * them to the constructor, which only stores them. The parameter order matches the field order.
 * Arguments passed out of order still compile whenever the types fit, for example two TextViews
 * swapped, and the fields then name the wrong views.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWaitNotifyBinding extends ViewDataBinding {
    @NonNull
    public final TextView billCodeView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View hiddenView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView instorageTimeView;

    @NonNull
    public final TextView messageCountView;

    @NonNull
    public final TextView receiverNameView;

    @NonNull
    public final TextView receiverPhoneView;

    @NonNull
    public final View sendView;

    @NonNull
    public final TextView statusView;

    protected ItemWaitNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billCodeView, CheckBox checkBox, View hiddenView, ImageView imageView, TextView instorageTimeView, TextView messageCountView, TextView receiverNameView, TextView receiverPhoneView, View sendView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billCodeView = billCodeView;
        this.checkBox = checkBox;
        this.hiddenView = hiddenView;
        this.imageView = imageView;
        this.instorageTimeView = instorageTimeView;
        this.messageCountView = messageCountView;
        this.receiverNameView = receiverNameView;
        this.receiverPhoneView = receiverPhoneView;
        this.sendView = sendView;
        this.statusView = statusView;
    }
}
