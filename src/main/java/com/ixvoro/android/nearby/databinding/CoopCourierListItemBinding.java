/*
 * Holds direct references to the name, phone and company text views and the edit and delete
 * buttons of one courier list item, so callers reach them without findViewById. A concrete
 * subclass finds the views and hands them to the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CoopCourierListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView phoneText;

    @NonNull
    public final android.widget.TextView companyText;

    @NonNull
    public final android.widget.Button editButton;

    @NonNull
    public final android.widget.Button deleteButton;

    /**
     * Passes the component, root and observed-field count up to ViewDataBinding, then stores each
     * view once; the fields are final and never reassigned.
     */
    protected CoopCourierListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView nameText, android.widget.TextView phoneText, android.widget.TextView companyText, android.widget.Button editButton, android.widget.Button deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.companyText = companyText;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
    }
}
