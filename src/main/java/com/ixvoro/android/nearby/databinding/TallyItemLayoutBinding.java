/*
 * Base binding type that exposes 17 child views of one layout as public final fields, so callers
 * reach them directly instead of searching the view tree. The subclass finds the views and passes
 * them in this constructor's parameter order, and each field is set once and never changes. Fields
 * carry the concrete widget types, including two edit-text classes from this app's widget package.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.EditTextWithTextChange;
import com.ixvoro.android.nearby.widget.EditTextWithTextChangeReceiver;

public abstract class TallyItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView billCodeText;

    @NonNull
    public final TextView billTypeText;

    /**
     * Typed only as View, like ocrTipView and phoneLoading, so callers that need widget-specific
     * methods must cast it.
     */
    @NonNull
    public final View caiNiaoTag;

    @NonNull
    public final Button clearPhoneButton;

    @NonNull
    public final ImageView companyIcon;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final TextView inStorageTimeText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View ocrTipView;

    @NonNull
    public final View phoneLoading;

    @NonNull
    public final Button problemButton;

    /**
     * receiverNameEdit and shelfNumEdit share EditTextWithTextChangeReceiver, while
     * receiverPhoneEdit uses EditTextWithTextChange, so the three edits are not interchangeable.
     */
    @NonNull
    public final EditTextWithTextChangeReceiver receiverNameEdit;

    @NonNull
    public final EditTextWithTextChange receiverPhoneEdit;

    @NonNull
    public final TextView receiverTypeText;

    @NonNull
    public final TextView shelfNameText;

    @NonNull
    public final EditTextWithTextChangeReceiver shelfNumEdit;

    @NonNull
    public final TextView statusText;

    /**
     * Arguments are positional, and many share a type, so passing two TextViews in swapped slots
     * would compile and quietly point a field at the wrong view; the order must match the
     * subclass's bindings indexes 1 to 17.
     */
    protected TallyItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billCodeText, TextView billTypeText, View caiNiaoTag, Button clearPhoneButton, ImageView companyIcon, Button deleteButton, TextView inStorageTimeText, TextView labelText, View ocrTipView, View phoneLoading, Button problemButton, EditTextWithTextChangeReceiver receiverNameEdit, EditTextWithTextChange receiverPhoneEdit, TextView receiverTypeText, TextView shelfNameText, EditTextWithTextChangeReceiver shelfNumEdit, TextView statusText) {
        // _localFieldCount sizes the base class's table of watched observables; the subclass
        // passes 0, so nothing is watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.billCodeText = billCodeText;
        this.billTypeText = billTypeText;
        this.caiNiaoTag = caiNiaoTag;
        this.clearPhoneButton = clearPhoneButton;
        this.companyIcon = companyIcon;
        this.deleteButton = deleteButton;
        this.inStorageTimeText = inStorageTimeText;
        this.labelText = labelText;
        this.ocrTipView = ocrTipView;
        this.phoneLoading = phoneLoading;
        this.problemButton = problemButton;
        this.receiverNameEdit = receiverNameEdit;
        this.receiverPhoneEdit = receiverPhoneEdit;
        this.receiverTypeText = receiverTypeText;
        this.shelfNameText = shelfNameText;
        this.shelfNumEdit = shelfNumEdit;
        this.statusText = statusText;
    }
}
