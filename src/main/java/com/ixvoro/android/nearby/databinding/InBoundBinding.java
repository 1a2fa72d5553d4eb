/*
 * Holds a start-code input, a company icon and name, shelf and code views, and two generic View
 * entries as final fields. The protected constructor fills them once, after a subclass has located
 * them in the inflated tree.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InBoundBinding extends ViewDataBinding {
    @NonNull
    public final TextView codeView;

    @NonNull
    public final LinearLayout codeWayView;

    @NonNull
    public final EditText etStartCode;

    @NonNull
    public final ImageView ivCompany;

    /**
     * setting and startScan are typed as plain View, so any View subclass in the layout fits, but
     * widget-specific methods need a cast.
     */
    @NonNull
    public final View setting;

    @NonNull
    public final View startScan;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvShelf;

    /**
     * Superclass setup comes first; each view argument is then stored in the field of the same
     * name, in parameter order.
     */
    protected InBoundBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView codeView, LinearLayout codeWayView, EditText etStartCode, ImageView ivCompany, View setting, View startScan, TextView tvCompanyName, TextView tvShelf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeView = codeView;
        this.codeWayView = codeWayView;
        this.etStartCode = etStartCode;
        this.ivCompany = ivCompany;
        this.setting = setting;
        this.startScan = startScan;
        this.tvCompanyName = tvCompanyName;
        this.tvShelf = tvShelf;
    }
}
