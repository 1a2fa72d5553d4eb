/*
 * Holds the five views of a scan list item as public final fields, set once by a constructor that
 * subclasses call with views already found in the layout. swipeLayout is a SwipeLayout and the
 * other four are TextViews.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

public abstract class IntelligentScanItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView billCodeText;

    @NonNull
    public final TextView expressCompanyText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView shelfText;

    @NonNull
    public final SwipeLayout swipeLayout;

    /**
     * Views are passed in the same order as the subclass casts them from its slot array.
     */
    protected IntelligentScanItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billCodeText, TextView expressCompanyText, TextView phoneText, TextView shelfText, SwipeLayout swipeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billCodeText = billCodeText;
        this.expressCompanyText = expressCompanyText;
        this.phoneText = phoneText;
        this.shelfText = shelfText;
        this.swipeLayout = swipeLayout;
    }
}
