/*
 * Exposes four child views of the layout: a plain View a, a TextView b, the messageText TextView
 * and a ProgressBar. A subclass resolves them from its mapped view array and passes them in a
 * fixed order.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterViewBinding extends ViewDataBinding {
    @NonNull
    public final View a;

    @NonNull
    public final TextView b;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The parameter order must match the subclass casts of slots 1 to 4; a swap between b and
     * messageText, both TextViews, would compile but bind the wrong views.
     */
    protected FooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, TextView b, TextView messageText, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }
}
